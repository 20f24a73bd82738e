/*
 * Robolectric tests of following an order after it is placed: the in-progress row on the
 * restaurant home, status changes on the tracking screen, calls to the restaurant and the driver,
 * the review of a delivered order, and the live tracking screen. The test server's clock is moved
 * with passTime. Each move is followed by a pause and resume, or by a 30-second idle of the main
 * looper, so the screen fetches the status again. By the assertions, an order reads Order placed
 * at once, Order accepted after 3 minutes, Out for delivery after 10, and Delivered after 30.
 */
package com.lorrovia.androidapp.ui.trackorder;

import static com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivityTest.deliverTo;
import static com.lorrovia.androidapp.ui.trackorder.CancelOrderActivityTest.hasText;
import static com.lorrovia.androidapp.ui.trackorder.CancelOrderActivityTest.placeOrder;
import static com.lorrovia.androidapp.ui.trackorder.CancelOrderActivityTest.textView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;
import app.api.ApiClient;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.models.restaurantlist.RestPendingReview;
import com.lorrovia.androidapp.ui.restaurant.RestReviewActivity;
import com.lorrovia.androidapp.ui.restaurant.reviews.RestaurantAddReviewActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;

import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import productflavor.LiveTrackingActivity;

@Config(qualifiers = "w400dp-h2400dp")
public class OrderAcceptedActivityTest extends AppTestBase {

    /** The next screen started from this one, past the system's permission prompts. */
    private static Intent next(Activity from, Class<?> expected) throws Exception {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null && started[0].getComponent() != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** The first row of the list, laid out as the list shows it, once it shows this text. */
    private static View firstRow(RecyclerView list, String text) {
        // RecyclerView creates child rows only when laid out, so the list is measured and laid out
        // at a fixed 1080 by 1920 pixels before the first child is read. Each call repeats this,
        // so it also works inside a polling loop.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Null when the list has no rows yet or the first row lacks the text.
        return list.getChildCount() > 0 && hasText(list.getChildAt(0), text) ? list.getChildAt(0) : null;
    }

    @Test
    public void theHomeShowsTheOrderInProgressWhichMovesOnAndOutForDeliveryIsFollowedLive() throws Exception {
        // The steps below come at the minutes passed, however slowly the machine runs them.
        server.holdClock();
        User user = logIn("0500000721");
        deliverTo("101", "Olaya");
        HashMap<String, Object> address = new HashMap<>();
        address.put("api_id", user.apiId);
        address.put("location_id", "101");
        address.put("address_title", "Home");
        address.put("street", "King Fahd Road");
        ApiService service = ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
        // The address is saved over the API first and its address_id is read from the parsed
        // answer, so the order is delivered to that saved address.
        placeOrder(user, App.getApiManager().parseResponse(service.addEditAddress(address).blockingFirst()).getString("address_id"));

        // The home shows the order in progress; the user taps to track it.
        RestaurantHomeActivity home = Robolectric.buildActivity(RestaurantHomeActivity.class).setup().get();
        // The home receives a denied answer for fine location, as if the user had refused the
        // prompt.
        home.onRequestPermissionsResult(200, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        RecyclerView pending = home.findViewById(R.id.list_first);
        waitFor(() -> firstRow(pending, "Order placed") != null);
        // The track link is found by its text inside the first row, not by id.
        textView(firstRow(pending, "Order placed"), home.getString(R.string.track_your_order)).performClick();
        Intent tracking = next(home, OrderAcceptedActivity.class);
        ActivityController<OrderAcceptedActivity> accepted = Robolectric.buildActivity(OrderAcceptedActivity.class, tracking).setup();
        TextView title = accepted.get().findViewById(R.id.text_status_title);
        waitFor(() -> "Order placed".contentEquals(title.getText()));

        // The restaurant accepts it; the user calls the restaurant.
        server.passTime(Duration.ofMinutes(3));
        // Pausing and resuming makes the screen fetch again after the clock moved; 3 minutes after
        // placing, it must read accepted.
        accepted.pause().resume();
        waitFor(() -> "Order accepted".contentEquals(title.getText()));
        accepted.get().findViewById(R.id.button_call).performClick();
        Intent dial = shadowOf(accepted.get()).getNextStartedActivity();
        while (!Intent.ACTION_DIAL.equals(dial.getAction())) dial = shadowOf(accepted.get()).getNextStartedActivity();
        assertEquals("tel:0114651001", dial.getDataString());

        // Out for delivery (10 minutes after placing), the tracking screen opens the live tracking
        // with the driver. (The driver's first position comes a minute later; the map can't show
        // it here, as the Maps library needs Google Play services to draw.)
        server.passTime(Duration.ofMinutes(7));
        accepted.pause().resume();
        // The tracking screen itself starts the live tracking once the order is out for delivery.
        Intent live = next(accepted.get(), LiveTrackingActivity.class);
        LiveTrackingActivity map = Robolectric.buildActivity(LiveTrackingActivity.class, live).setup().get();
        TextView driver = map.findViewById(R.id.driverNameView);
        waitFor(() -> "Khalid Al Harbi".contentEquals(driver.getText()));
        assertEquals("Out for delivery", ((TextView) map.findViewById(R.id.statusTitleView)).getText().toString());
        // isShown is true only when the layout and every ancestor are visible, so this checks the
        // driver panel is really on screen.
        assertTrue(map.findViewById(R.id.driverLayout).isShown());

        // The words on the driver's controls reach them: a call, and WhatsApp (not on this device).
        touch(textView(map.findViewById(R.id.driverLayout), map.getString(R.string.tracking_call_driver)));
        Intent call = shadowOf(map).getNextStartedActivity();
        while (!Intent.ACTION_DIAL.equals(call.getAction())) call = shadowOf(map).getNextStartedActivity();
        assertEquals("tel:0551234501", call.getDataString());
        touch(textView(map.findViewById(R.id.driverLayout), map.getString(R.string.tracking_whatsapp_driver)));
        // Robolectric's package manager has no WhatsApp installed, so the tap must end with the
        // not-installed message.
        waitFor(() -> hasText(map.getWindow().getDecorView(), map.getString(R.string.whatsapp_not_installed)));
    }

    @Test
    public void aPlacedOrderAsksNothingOfTheUserAndADeliveredOneAsksForItsRating() throws Exception {
        User user = logIn("0500000722");
        String orderId = placeOrder(user);
        ActivityController<OrderAcceptedActivity> tracking = Robolectric.buildActivity(OrderAcceptedActivity.class,
                new Intent().putExtra("key_order_id", orderId)).setup();
        TextView title = tracking.get().findViewById(R.id.text_status_title);
        waitFor(() -> "Order placed".contentEquals(title.getText()));
        // While the order is only placed, the received button, rating stars and call button are
        // all hidden.
        assertFalse(tracking.get().findViewById(R.id.button_received).isShown());
        assertFalse(tracking.get().findViewById(R.id.rating_bar).isShown());
        assertFalse(tracking.get().findViewById(R.id.button_call).isShown());

        // Delivered (30 minutes after placing): the user is asked whether it came and to rate it.
        server.passTime(Duration.ofMinutes(30));
        tracking.pause().resume();
        waitFor(() -> "Delivered".contentEquals(title.getText()));
        // At 30 minutes the received button shows, but the stars stay hidden until receipt is
        // confirmed.
        assertTrue(tracking.get().findViewById(R.id.button_received).isShown());
        assertFalse(tracking.get().findViewById(R.id.rating_bar).isShown());

        // The user says it came: the screen asks for the order's review, with its stars.
        tracking.get().findViewById(R.id.button_received).performClick();
        // Confirming receipt replaces the button with the review panel, whose text names the
        // restaurant.
        waitFor(() -> tracking.get().findViewById(R.id.layout_review_container).isShown());
        assertTrue(((TextView) tracking.get().findViewById(R.id.text_review)).getText().toString().startsWith("Rate your order from "));
        assertFalse(tracking.get().findViewById(R.id.button_received).isShown());

        // A tap on the stars opens the review form of this order with that rating; the review sent
        // shows among the restaurant's reviews.
        RatingBar stars = tracking.get().findViewById(R.id.rating_bar);
        // A RatingBar takes its rating from touch events, which performClick does not send. The
        // test then only requires at least one star, whatever the touch gave.
        touch(stars);
        Intent review = next(tracking.get(), RestaurantAddReviewActivity.class);
        RestPendingReview pending = (RestPendingReview) review.getSerializableExtra("pending_review");
        // The form is opened for this order, and it starts with the same whole-star rating as the
        // stars tapped.
        assertEquals(orderId, pending.getId());
        RestaurantAddReviewActivity form = Robolectric.buildActivity(RestaurantAddReviewActivity.class, review).setup().get();
        assertTrue(stars.getRating() >= 1);
        assertEquals((int) stars.getRating(), (int) ((RatingBar) form.findViewById(R.id.rating_bar_2)).getRating());
        ((TextView) form.findViewById(R.id.text_input_edit_text)).setText("Came hot, rated from the tracking screen.");
        form.findViewById(R.id.detail_text_2).performClick();
        // Each poll also advances the main looper by 100 ms, so delayed work after sending can run
        // before isFinishing is checked.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return form.isFinishing();
        });
        // A new reviews screen for the review's restaurant must list the text just sent.
        RestReviewActivity reviews = Robolectric.buildActivity(RestReviewActivity.class,
                new Intent().putExtra("restaurant_id", pending.getRestId())).setup().get();
        waitFor(() -> hasText(reviews.findViewById(R.id.recycler_view_10), "Came hot, rated from the tracking screen."));
    }

    @Test
    public void theStatusKeepsRefreshingAfterTheUserComesBack() throws Exception {
        String orderId = placeOrder(logIn("0500042401"));
        ActivityController<OrderAcceptedActivity> tracking = Robolectric.buildActivity(OrderAcceptedActivity.class,
                new Intent().putExtra("key_order_id", orderId)).setup();
        TextView title = tracking.get().findViewById(R.id.text_status_title);
        waitFor(() -> "Order placed".contentEquals(title.getText()));
        // This pause and resume is the user's return; the status must still refresh afterwards.
        tracking.pause().resume();
        waitFor(() -> "Order placed".contentEquals(title.getText()));

        // The restaurant accepts it; the next 30-second refresh shows it.
        server.passTime(Duration.ofMinutes(3));
        // No pause and resume here: only the 30-second idle can bring the new status, so this
        // checks the periodic refresh still runs after the resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitFor(() -> "Order accepted".contentEquals(title.getText()));
    }

    @Test
    public void backFromTheLiveTrackingTheUserStaysOnTheOrder() throws Exception {
        String orderId = placeOrder(logIn("0500042402"));
        // Twelve minutes is past the 10-minute point, so the tracking screen opens the live
        // tracking at once.
        server.passTime(Duration.ofMinutes(12));
        ActivityController<OrderAcceptedActivity> tracking = Robolectric.buildActivity(OrderAcceptedActivity.class,
                new Intent().putExtra("key_order_id", orderId)).setup();
        next(tracking.get(), LiveTrackingActivity.class);
        // Pause and resume are the user's return from the live tracking. After it, no further
        // LiveTrackingActivity may be started, so the user stays on the order.
        tracking.pause().resume();
        TextView title = tracking.get().findViewById(R.id.text_status_title);
        waitFor(() -> "Out for delivery".contentEquals(title.getText()));
        // Drains every recorded intent, and null ends the loop. Intents without a component are
        // allowed.
        for (Intent again; (again = shadowOf(tracking.get()).getNextStartedActivity()) != null; ) {
            assertFalse(again.getComponent() != null && again.getComponent().getClassName().equals(LiveTrackingActivity.class.getName()));
        }
    }

    @Test
    public void theLiveTrackingOfADeliveredOrderNoLongerShowsTheDriver() throws Exception {
        User user = logIn("0500000723");
        String orderId = placeOrder(user);
        // At 30 minutes the order is already delivered when the live screen opens.
        server.passTime(Duration.ofMinutes(30));
        LiveTrackingActivity map = Robolectric.buildActivity(LiveTrackingActivity.class,
                new Intent().putExtra("key_order_id", orderId)).setup().get();
        TextView title = map.findViewById(R.id.statusTitleView);
        waitFor(() -> "Delivered".contentEquals(title.getText()));
        // Once delivered, the driver's name and contact icons are hidden and only the restaurant
        // call remains.
        assertFalse(map.findViewById(R.id.driverNameView).isShown());
        assertFalse(map.findViewById(R.id.callDriverIcon).isShown());
        assertFalse(map.findViewById(R.id.whatsAppIcon).isShown());
        assertTrue(map.findViewById(R.id.restaurantCallView).isShown());
    }

    @Test
    public void theLiveTrackingKeepsRefreshingAfterTheUserComesBack() throws Exception {
        String orderId = placeOrder(logIn("0500042410"));
        server.passTime(Duration.ofMinutes(3));
        // Three minutes puts the order at Order accepted when the live screen opens.
        ActivityController<LiveTrackingActivity> map = Robolectric.buildActivity(LiveTrackingActivity.class,
                new Intent().putExtra("key_order_id", orderId)).setup();
        TextView title = map.get().findViewById(R.id.statusTitleView);
        waitFor(() -> "Order accepted".contentEquals(title.getText()));
        map.pause().resume();
        waitFor(() -> "Order accepted".contentEquals(title.getText()));

        // Delivered meanwhile; the next 30-second refresh shows it.
        server.passTime(Duration.ofMinutes(30));
        // As on the tracking screen, only the 30-second idle can bring Delivered, so this checks
        // the live screen's own refresh continues after the resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitFor(() -> "Delivered".contentEquals(title.getText()));
    }

    @Test
    public void theLiveTrackingStaysOpenWhenTheDriversPositionComesBeforeTheMap() throws Exception {
        // Out for delivery, with the driver's first position in (the map can't be made ready here).
        String orderId = placeOrder(logIn("0500042411"));
        // Eleven minutes is one minute past out for delivery, so the driver's first position is
        // already available.
        server.passTime(Duration.ofMinutes(11));
        ActivityController<LiveTrackingActivity> map = Robolectric.buildActivity(LiveTrackingActivity.class,
                new Intent().putExtra("key_order_id", orderId)).setup();
        TextView title = map.get().findViewById(R.id.statusTitleView);
        waitFor(() -> "Out for delivery".contentEquals(title.getText()));
        // The screen reads the driver's position at once, before its map is ready; it stays open.
        long read = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > read);
        assertFalse(map.get().isFinishing());
        map.pause().stop().destroy();
    }
}
