/*
 * Turns failures into user feedback, either as a status shown in a LoaderLayout or as a short
 * Snackbar on an Activity. Both paths treat AppException specially and map its category to text.
 * For DELIVERY_LOCATION_REQUIRED or LOGIN_REQUIRED they also post an event on the app event bus so
 * other code can react. Any other Throwable gets a generic message. The private mapping methods
 * are shared by both public entry points, so adding a category means updating each switch that
 * should handle it.
 */
package com.lorrovia.androidapp.errors;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.events.EventLocationRequired;
import com.lorrovia.androidapp.events.EventLoginRequired;
import com.google.android.material.snackbar.Snackbar;

public class ErrorHandler {

    /**
     * Only NO_INTERNET and HTTP_REQUEST_FAILED get their own status text. Every other AppException
     * category, like any non-AppException, ends up showing OTHER_ERROR.
     */
    public static void handleErrorStatus(LoaderLayout loaderLayout, @NonNull Throwable t) {
        if (t instanceof AppException) {
            AppException appException = (AppException) t;
            loaderLayout.showStatus(getEmptyStatus(appException));
            Object broadcastEvent = getBroadcastEvent(appException.getAppError());
            if (broadcastEvent != null) {
                App.getEventBus().post(broadcastEvent);
            }
        } else {
            loaderLayout.showStatus(EmptyStatus.OTHER_ERROR);
        }
    }

    /**
     * Follows the same flow as handleErrorStatus but shows a Snackbar. For example, LOGIN_REQUIRED
     * shows the generic request-failure text and posts EventLoginRequired.
     */
    public static void handleErrorMessage(@NonNull Activity activity, @NonNull Throwable t) {
        if (t instanceof AppException) {
            AppException appException = (AppException) t;
            showSnackBar(activity, getErrorMessage(activity, appException));
            Object broadcastEvent = getBroadcastEvent(appException.getAppError());
            if (broadcastEvent != null) {
                App.getEventBus().post(broadcastEvent);
            }
        } else {
            showSnackBar(activity, activity.getString(R.string.err_request_fail));
        }
    }

    public static void showSnackBar(@NonNull Activity activity, @NonNull String msg) {
        // Anchors the Snackbar on the first child of the content frame when there is one, and
        // otherwise on the frame itself.
        View view = activity.findViewById(android.R.id.content);
        if (view != null && view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            if (viewGroup.getChildCount() > 0) {
                view = viewGroup.getChildAt(0);
            }
        }
        // When the content view cannot be found, the Snackbar falls back to the window's decor
        // view.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }

    public static void showErrorMessage(@NonNull Activity activity, @StringRes int msg) {
        showSnackBar(activity, activity.getString(msg));
    }

    private static EmptyStatus getEmptyStatus(AppException t) {
        switch (t.getAppError()) {
            case NO_INTERNET:
                return new EmptyStatus(0, R.string.err_no_internet);
            case HTTP_REQUEST_FAILED:
                return new EmptyStatus(0, R.string.err_net_connect);
        }
        return EmptyStatus.OTHER_ERROR;
    }

    /**
     * API_REQUEST_FAILED is the only category that can show the exception's own text.
     * LOGIN_REQUIRED, EMAIL_NOT_VERIFIED and MAX_FAVORITE_LIMIT fall through to the generic
     * request-failure string.
     */
    private static String getErrorMessage(@NonNull Context context, AppException t) {
        switch (t.getAppError()) {
            case NO_INTERNET:
                return context.getString(R.string.err_no_internet);
            case HTTP_REQUEST_FAILED:
                return context.getString(R.string.err_net_connect);
            case API_REQUEST_FAILED:
                // getMessage yields the stored message or, when none was stored, the category
                // name, which the check below rejects.
                String msg = t.getMessage();
                // Server text is shown only when it has at least 2 characters and is not the
                // category name. An empty message, for example, falls back to the generic string.
                if (msg.length() < 2 || msg.equals(t.getAppError().name())) {
                    msg = context.getString(R.string.err_request_fail);
                }
                return msg;

            case REQUIRE_LOCATION_SERVICES:
                return context.getString(R.string.loc_svc_not_avail);
            case UNABLE_TO_LOCATE:
                return context.getString(R.string.cant_get_loc);
            case DELIVERY_LOCATION_REQUIRED:
                return context.getString(R.string.select_a_location);
        }
        return context.getString(R.string.err_request_fail);
    }

    /**
     * Returns null for categories that need no broadcast, and both callers post only non-null
     * events.
     */
    private static Object getBroadcastEvent(AppError appError) {
        switch (appError) {
            case DELIVERY_LOCATION_REQUIRED:
                return new EventLocationRequired();
            case LOGIN_REQUIRED:
                return new EventLoginRequired();
            default:
                return null;
        }
    }
}
