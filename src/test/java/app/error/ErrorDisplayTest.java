/*
 * Tests the two outputs of ErrorDisplay: a snackbar from showError and a LoaderLayout state from
 * showErrorInLayout, for each ErrorType and for a plain exception. A Posted subscriber is
 * registered on the app's event bus before each test and unregistered after it. It records which
 * recovery events are posted, so the tests can check that only LOGIN_REQUIRED and
 * DELIVERY_LOCATION_REQUIRED post anything, and in what order. The helpers read a snackbar's text
 * and find the first view of a given type inside a layout.
 */
package app.error;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.events.EventLocationRequired;
import com.lorrovia.androidapp.events.EventLoginRequired;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorDisplayTest {

    /** The recovery events ErrorDisplay posts on the app's bus. */
    public static class Posted {
        /**
         * Holds the event classes in posting order, because the assertions compare against an
         * exact list.
         */
        final List<Class<?>> events = new ArrayList<>();

        @Subscribe
        public void on(EventLoginRequired e) {
            events.add(e.getClass());
        }

        @Subscribe
        public void on(EventLocationRequired e) {
            events.add(e.getClass());
        }
    }

    private final Posted posted = new Posted();

    @Before
    public void listen() {
        App.getEventBus().register(posted);
    }

    @After
    public void stopListening() {
        // Without this, each test's subscriber would stay on the shared bus and keep receiving
        // events from later tests.
        App.getEventBus().unregister(posted);
    }

    @Test
    public void snackbarShowsTheMessageOfEachErrorTypeAndLeadsToLoginOrLocation() {
        Activity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertEquals(a.getString(R.string.error_internet_connect_later), snackbarFor(new ApiException(ErrorType.NO_INTERNET)));
        assertEquals(a.getString(R.string.error_http_request_failed), snackbarFor(new ApiException(ErrorType.HTTP_REQUEST_FAILED)));
        // An API failure shows the server's message as it is, but an empty message falls back to
        // the generic text, as does any exception that is not an ApiException.
        assertEquals("Card declined", snackbarFor(new ApiException(ErrorType.API_REQUEST_FAILED, "Card declined")));
        assertEquals(a.getString(R.string.something_wend_wrong), snackbarFor(new ApiException(ErrorType.API_REQUEST_FAILED, "")));
        assertEquals(a.getString(R.string.something_wend_wrong), snackbarFor(new IllegalStateException("boom")));
        // None of the errors shown so far posts a recovery event.
        assertEquals(List.of(), posted.events);

        // The location error shows its text and posts EventLocationRequired; the login error then
        // posts EventLoginRequired, and the list keeps that order.
        assertEquals(a.getString(R.string.error_delivery_location_required), snackbarFor(new ApiException(ErrorType.DELIVERY_LOCATION_REQUIRED)));
        snackbarFor(new ApiException(ErrorType.LOGIN_REQUIRED));
        assertEquals(List.of(EventLocationRequired.class, EventLoginRequired.class), posted.events);
    }

    @Test
    public void loaderLayoutShowsNoInternetHttpOrTheDefaultStateWithRetry() {
        Activity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LoaderLayout layout = new LoaderLayout(a);
        // A one-element array lets the lambda count retries, because a captured local must be
        // effectively final.
        int[] retries = {0};
        layout.setLayoutListener(() -> retries[0]++);

        ErrorDisplay.showErrorInLayout(layout, new ApiException(ErrorType.NO_INTERNET));
        assertEquals(a.getString(R.string.loader_layout_no_internet), statusText(layout));
        ErrorDisplay.showErrorInLayout(layout, new ApiException(ErrorType.HTTP_REQUEST_FAILED));
        assertEquals(a.getString(R.string.error_http_request_failed), statusText(layout));
        ErrorDisplay.showErrorInLayout(layout, new ApiException(ErrorType.API_REQUEST_FAILED, "Card declined"));
        // Unlike the snackbar, the layout ignores the API's own message and shows the generic
        // text.
        assertEquals(a.getString(R.string.something_wend_wrong), statusText(layout));
        assertEquals(List.of(), posted.events);

        ErrorDisplay.showErrorInLayout(layout, new ApiException(ErrorType.LOGIN_REQUIRED));
        // LOGIN_REQUIRED in a layout shows the generic text and also posts the login event.
        assertEquals(a.getString(R.string.something_wend_wrong), statusText(layout));
        assertEquals(List.of(EventLoginRequired.class), posted.events);

        // The first Button found is the retry button, and one click calls the layout listener
        // exactly once.
        find(layout, Button.class).performClick();
        assertEquals(1, retries[0]);
    }

    /** Shows the error on a fresh screen (one snackbar at a time) and reads the snackbar's text. */
    private static String snackbarFor(Throwable error) {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ErrorDisplay.showError(activity, error);
        // Idling runs the posted show, so the snackbar view exists when findViewById looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text.getText().toString();
    }

    private static String statusText(LoaderLayout layout) {
        return find(layout, TextView.class).getText().toString();
    }

    /** The first view of the type, depth first; the status text comes before the retry button. */
    private static <T extends View> T find(View view, Class<T> type) {
        // The view itself is tested before its children, so a matching ViewGroup wins over
        // anything inside it.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing in the subtree has the type; statusText would then fail with a
        // NullPointerException.
        return null;
    }
}
