/*
 * Turns a failure into what the user sees, either a short snackbar on an activity or a state on a
 * LoaderLayout. An ApiException is mapped by its ErrorType to a string resource or an
 * EmptyListState. Any other Throwable gets the something_wend_wrong string or
 * EmptyListState.DEFAULT. After an ApiException is shown, a recovery event is posted on the app
 * event bus for the types that have one.
 */
package app.error;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;


import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.events.EventLocationRequired;
import com.lorrovia.androidapp.events.EventLoginRequired;
import com.google.android.material.snackbar.Snackbar;

public abstract class ErrorDisplay {

    /**
     * Only LOGIN_REQUIRED and DELIVERY_LOCATION_REQUIRED yield an event to post; the null returned
     * for every other type means nothing is posted.
     */
    private static Object getRecoveryAction(ErrorType type) {
        switch (type) {
            case LOGIN_REQUIRED:
                return new EventLoginRequired();
            case DELIVERY_LOCATION_REQUIRED:
                return new EventLocationRequired();
            default:
                return null;
        }
    }

    /**
     * Only HTTP_REQUEST_FAILED and NO_INTERNET get a state with their own message; every other
     * type, UNABLE_TO_LOCATE included, shares EmptyListState.DEFAULT.
     */
    private static EmptyListState getErrorState(ApiException e) {
        switch (e.getErrorType()) {
            case HTTP_REQUEST_FAILED:
                return new EmptyListState(0, R.string.error_http_request_failed);
            case NO_INTERNET:
                return new EmptyListState(0, R.string.error_internet_connect_later);
            case UNABLE_TO_LOCATE:
            default:
                return EmptyListState.DEFAULT;
        }
    }

    /**
     * Most types map to a fixed string, and only API_REQUEST_FAILED shows the exception's own
     * message. EMAIL_NOT_VERIFIED and unlisted types such as LOGIN_REQUIRED fall to the generic
     * string.
     */
    private static String getErrorMessage(Context context, ApiException e) {
        switch (e.getErrorType()) {
            case HTTP_REQUEST_FAILED:
                return context.getString(R.string.error_http_request_failed);
            case NO_INTERNET:
                return context.getString(R.string.error_internet_connect_later);
            case API_REQUEST_FAILED: {
                String message = e.getMessage();
                // Messages under two characters are replaced, so an empty or one-letter message
                // becomes the generic string. getMessage is non-null here because ApiException
                // falls back to the type name.
                if (message.length() < 2) {
                    message = context.getString(R.string.something_wend_wrong);
                }
                return message;
            }
            case REQUIRE_LOCATION_SERVICES:
                return context.getString(R.string.require_location_service);
            case UNABLE_TO_LOCATE:
                return context.getString(R.string.unable_to_locate);
            case DELIVERY_LOCATION_REQUIRED:
                return context.getString(R.string.error_delivery_location_required);
            case EMAIL_NOT_VERIFIED:
            default:
                return context.getString(R.string.something_wend_wrong);
        }
    }

    public static void showError(Activity activity, Throwable t) {
        if (t instanceof ApiException) {
            ApiException e = (ApiException) t;
            String message = getErrorMessage(activity, e);
            showSnackbarMessage(activity, message);
            Object recoveryAction = getRecoveryAction(e.getErrorType());
            if (recoveryAction != null) {
                App.getEventBus().post(recoveryAction);
            }
        } else {
            showSnackbarMessage(activity, activity.getString(R.string.something_wend_wrong));
        }
    }

    public static void showErrorInLayout(LoaderLayout layout, Throwable t) {
        if (t instanceof ApiException) {
            ApiException e = (ApiException) t;
            // NO_INTERNET uses the layout's own no-internet view and returns before the recovery
            // lookup, which has no event for that type anyway.
            if (e.getErrorType() == ErrorType.NO_INTERNET) {
                getErrorState(e);
                layout.showNoInternet();
                return;
            }
            layout.showEmptyState(getErrorState(e));
            Object recoveryAction = getRecoveryAction(e.getErrorType());
            if (recoveryAction != null) {
                App.getEventBus().post(recoveryAction);
            }
        } else {
            layout.showEmptyState(EmptyListState.DEFAULT);
        }
    }

    /**
     * Same behaviour as showErrorInLayout, as are the three methods below.
     */
    public static void handleError(LoaderLayout layout, Throwable t) {
        showErrorInLayout(layout, t);
    }

    public static void showErrorOnLoader(LoaderLayout layout, Throwable t) {
        showErrorInLayout(layout, t);
    }

    public static void showInLoader(LoaderLayout layout, Throwable t) {
        showErrorInLayout(layout, t);
    }

    public static void showLoaderError(LoaderLayout layout, Throwable t) {
        showErrorInLayout(layout, t);
    }

    public static void showMessage(Activity activity, String message) {
        showSnackbarMessage(activity, message);
    }

    /**
     * showMessage with a resource id, showErrorMessage and showSnackbar all resolve the id and end
     * in showSnackbarMessage.
     */
    public static void showMessage(Activity activity, int messageResId) {
        showSnackbar(activity, messageResId);
    }

    public static void showErrorMessage(Activity activity, int messageResId) {
        showSnackbar(activity, messageResId);
    }

    public static void showSnackbar(Activity activity, int messageResId) {
        showSnackbarMessage(activity, activity.getString(messageResId));
    }

    /**
     * Anchors the snackbar on the content view's first child when it has one, else on the content
     * view itself, and on the window's decor view only when that lookup finds nothing.
     */
    public static void showSnackbarMessage(Activity activity, String message) {
        View host = activity.findViewById(android.R.id.content);
        if (host != null && host instanceof ViewGroup) {
            ViewGroup view = (ViewGroup) host;
            if (view.getChildCount() > 0) {
                host = view.getChildAt(0);
            }
        }
        if (host == null) {
            host = activity.getWindow().getDecorView();
        }
        Snackbar.make(host, message, Snackbar.LENGTH_SHORT).show();
    }

}
