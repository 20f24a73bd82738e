/*
 * A static front over UiUtils. Most of its methods, under many names, each forward to one UiUtils
 * helper, so the work stays in one place. It also holds process-wide screen flags and a registry
 * of loading dialogs per activity. showLoadingDialog records each spinner under its activity, the
 * spinner's dismiss listener drops it again, and dismissAll closes whatever is left, whether
 * called directly or once the activity is destroyed.
 */
package com.lorrovia.androidapp.core;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The dialog, keyboard, date and screen-flag helpers as most screens name them. UiUtils holds the
 * work and the shared state; every static field of UiUtils (couponId, eppTransactionId, ...) is
 * the same field when read or written through this class.
 */
public class DialogUtils extends UiUtils {

    /** Process-wide flags and ids shared across screens; they persist until reassigned. */
    public static String apiId = "";
    /**
     * cityKey starts null, unlike apiId, which starts as an empty string.
     */
    public static String cityKey;
    public static boolean deepLinkOpened = false;
    public static boolean splashShown = false;
    public static boolean homeScreenFlag = false;
    public static boolean isHomeFlow = false;
    public static boolean topRestaurantsShown = false;
    public static boolean locationRequested = false;
    public static boolean locationStarted = false;
    public static boolean deliveryChargeMissing = false;
    public static boolean openedPendingOrder = false;
    public static boolean trackingOpened = false;
    public static boolean trackingOrder = false;
    public static boolean refreshHome = false;
    public static boolean reloadHome = false;
    public static boolean reloadNeeded = false;
    public static boolean returnToHome = false;
    public static boolean returnToRestaurantHome = false;
    public static boolean skipBackNavigation = false;
    public static boolean skipNextBack = false;
    public static boolean skipOrderHistoryOnBack = false;

    // Loading dialogs shown per activity, so dismissAll can close them
    private static final Map<Activity, List<Dialog>> shownDialogs = new WeakHashMap<>();

    /**
     * Has the same single method as UiUtils.ConfirmCallback; toUiCallback converts this type into
     * that one.
     */
    public interface ConfirmCallback {
        void onResult(boolean result);
    }

    /* Messages: one OK button; the callback runs on dismiss, null for none */

    public static void showMessage(Context context, String message, DismissCallback callback) {
        // All five message methods (showMessage, showAlert, showMessageDialog, showDialog,
        // showToast) pass the same arguments to showAlertDialog, so they all show the same
        // one-button dialog.
        showAlertDialog(context, message, callback);
    }

    public static void showAlert(Context context, String message, DismissCallback callback) {
        showAlertDialog(context, message, callback);
    }

    public static void showMessageDialog(Context context, String message, DismissCallback callback) {
        showAlertDialog(context, message, callback);
    }

    public static void showDialog(Context context, String message, DismissCallback callback) {
        showAlertDialog(context, message, callback);
    }

    public static void showToast(Context context, String message, DismissCallback callback) {
        showAlertDialog(context, message, callback);
    }

    /* Yes/no confirmations; showConfirmationDialog itself is UiUtils' */

    public static void showConfirmDialog(Context context, String message, ConfirmCallback callback) {
        // The three confirm methods differ only in name: each converts the callback and calls
        // showConfirmationDialog.
        showConfirmationDialog(context, message, toUiCallback(callback));
    }

    public static void showConfirm(Context context, String message, ConfirmCallback callback) {
        showConfirmationDialog(context, message, toUiCallback(callback));
    }

    public static void showConfirmation(Context context, String message, ConfirmCallback callback) {
        showConfirmationDialog(context, message, toUiCallback(callback));
    }

    private static UiUtils.ConfirmCallback toUiCallback(ConfirmCallback callback) {
        // A null callback is passed on as null. A method reference taken on null would itself
        // throw NullPointerException.
        return callback == null ? null : callback::onResult;
    }

    /* Loading dialog */

    /** A spinner dialog over the activity, closed by back or by dismissAll. */
    public static void showLoadingDialog(Activity activity) {
        FrameLayout frame = new FrameLayout(activity);
        int padding = dpToPx(activity, 24);
        frame.setPadding(padding, padding, padding, padding);
        frame.addView(new ProgressBar(activity), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Because the dialog is cancelable, back dismisses it. Dismissing runs the listener set
        // below, which takes the dialog out of the registry.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(frame)
                .setCancelable(true)
                .create();
        // The first loading dialog of an activity creates its list and adds the destroy hook.
        // While that list stays in the map, later dialogs are only appended.
        List<Dialog> dialogs = shownDialogs.get(activity);
        if (dialogs == null) {
            dialogs = new ArrayList<>();
            shownDialogs.put(activity, dialogs);
            releaseOnDestroy(activity);
        }
        dialogs.add(dialog);
        dialog.setOnDismissListener(d -> {
            // The list is looked up again instead of captured, because dismissAll may already have
            // removed it from the map. In that case there is nothing to remove.
            List<Dialog> list = shownDialogs.get(activity);
            if (list != null) {
                list.remove(dialog);
            }
        });
        dialog.show();
    }

    public static void dismissAll(Activity activity) {
        // The entry leaves the map before any dismiss, so the dismiss listeners find no list. The
        // loop runs over a copy, so nothing can change the list during iteration.
        List<Dialog> dialogs = shownDialogs.remove(activity);
        if (dialogs != null) {
            for (Dialog dialog : new ArrayList<>(dialogs)) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }
    }

    private static void releaseOnDestroy(Activity activity) {
        Application application = activity.getApplication();
        // The WeakHashMap key alone does not keep the activity alive. This callback does, until it
        // is unregistered on that activity's destruction.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity destroyed) {
                // Lifecycle callbacks arrive for every activity in the app. Only the activity that
                // created this list is handled, after which the hook removes itself.
                if (destroyed == activity) {
                    dismissAll(activity);
                    application.unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }

    /* Keyboard and window */

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view's window token is used, so the keyboard can still
        // be hidden for the window.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context) {
        showKeyBoard(context);
    }

    /** Opens the keyboard with the window, for screens whose first view takes focus. */
    public static void setupWindow(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /* Bottom sheets: each gives the sheet's window a white navigation bar (UiUtils) */

    public static void styleNavigationBar(Dialog dialog) {
        // All sixteen methods in this group do exactly the same thing: they pass the dialog to
        // setWhiteNavigationBar.
        setWhiteNavigationBar(dialog);
    }

    public static void styleBottomSheet(Dialog dialog) {
        setWhiteNavigationBar(dialog);
    }

    public static void styleSystemBars(Dialog dialog) {
        setWhiteNavigationBar(dialog);
    }

    public static void makeLightNavBar(Dialog dialog) {
        setWhiteNavigationBar(dialog);
    }

    public static void makeNavigationBarLight(Dialog dialog) {
        setWhiteNavigationBar(dialog);
    }

    public static void setLightNavigationBar(Dialog dialog) {
        setWhiteNavigationBar(dialog);
    }

    public static void setNavigationBarStyle(Dialog dialog) {
        setWhiteNavigationBar(dialog);
    }

    public static void setupBottomSheet(Dialog dialog) {
        setWhiteNavigationBar(dialog);
    }

    public static void setupDialogWindow(Dialog dialog) {
        setWhiteNavigationBar(dialog);
    }

    public static void configureSheet(Dialog dialog) {
        setWhiteNavigationBar(dialog);
    }

    public static void configureDialog(Dialog dialog) {
        setWhiteNavigationBar(dialog);
    }

    public static void configureSheetWindow(Dialog dialog) {
        setWhiteNavigationBar(dialog);
    }

    public static void applyDialogStyle(Dialog dialog) {
        setWhiteNavigationBar(dialog);
    }

    public static void applyNavigationBar(Dialog dialog) {
        setWhiteNavigationBar(dialog);
    }

    public static void applyNavigationBarStyle(Dialog dialog) {
        setWhiteNavigationBar(dialog);
    }

    public static void applyWindowStyle(Dialog dialog) {
        setWhiteNavigationBar(dialog);
    }

    /* Sizes and resources */

    public static int dpToPx(Context context, float dp) {
        return dpToPixels(context, dp);
    }

    public static int getColor(Context context, int colorRes) {
        return getColorCompat(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return getDrawableCompat(context, drawableRes);
    }

    public static void setLayoutParams(View view, int width, int height) {
        // This static setLayoutParams is separate from View.setLayoutParams. It and setLayoutSize
        // both call ensureLayoutWidthAndHeight with the same values.
        ensureLayoutWidthAndHeight(view, width, height);
    }

    public static void setLayoutSize(View view, int width, int height) {
        ensureLayoutWidthAndHeight(view, width, height);
    }

    /* Progress bars */

    /** Moves the bar from its current progress to the given one over a short animation. */
    public static void animateProgress(ProgressBar progressBar, int progress) {
        // The animation starts from the bar's current progress. Going from 20 to 80, for example,
        // passes through every value in between over 500 ms.
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), progress);
        animator.setDuration(500);
        animator.start();
    }

    public static void setProgressAnimated(ProgressBar progressBar, int progress) {
        animateProgress(progressBar, progress);
    }

    /* Dates: compare the date fields only (UiUtils.compareDates); 0 means the same day */

    public static int compareDays(DateTime first, DateTime second) {
        // compareDays, dayDifference and daysBetween all return compareDates' result unchanged for
        // the same two arguments.
        return compareDates(first, second);
    }

    public static int dayDifference(DateTime first, DateTime second) {
        return compareDates(first, second);
    }

    public static int daysBetween(DateTime first, DateTime second) {
        return compareDates(first, second);
    }

    /** Whether time lies between open and close, a close before the open meaning the next day. */
    public static boolean isTimeBetween(DateTime open, DateTime close, DateTime time) {
        // isTimeBetween and isTimeInRange both return checkValidDate's result, with the arguments
        // in the order open, close, time.
        return checkValidDate(open, close, time);
    }

    public static boolean isTimeInRange(DateTime open, DateTime close, DateTime time) {
        return checkValidDate(open, close, time);
    }

    /** null for empty or unparseable text. */
    public static DateTime parseDate(String dateTime, String pattern) {
        // parseDate and parseDateTime both call tryParseDateTime with the text first and the
        // pattern second.
        return tryParseDateTime(dateTime, pattern);
    }

    public static DateTime parseDateTime(String dateTime, String pattern) {
        return tryParseDateTime(dateTime, pattern);
    }
}
