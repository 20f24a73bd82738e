package com.lorrovia.androidapp.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lorrovia.androidapp.models.giftcard.GiftCard;

/**
 * Keyboard helpers (hideKeyboard is UiUtils') and the gift card form's draft, which outlives the
 * screen so a later visit can restore it.
 */
public class KeyboardUtils extends UiUtils {

    /** The gift card form as last left; valid while draftPending is true. */
    public static GiftCard draftCard = new GiftCard();
    public static boolean draftPending = false;
    public static boolean isActive = false;

    /** Shows the keyboard for the view that has focus, or the window when none has. */
    public static void showKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            showKeyBoard(activity);
        }
    }

    public static void hide(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
