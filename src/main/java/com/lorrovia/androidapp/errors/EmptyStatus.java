/*
 * Pairs a drawable resource with a string resource for a loader layout's empty or error state. The
 * shared presets all use drawable 0 and differ only in their text.
 */
package com.lorrovia.androidapp.errors;

import com.lorrovia.androidapp.R;

public class EmptyStatus {

    public static final EmptyStatus NO_DATA = new EmptyStatus(0, R.string.err_no_data);
    public static final EmptyStatus OTHER_ERROR = new EmptyStatus(0, R.string.err_data_fail);
    public static final EmptyStatus NO_PREVIOUS_ORDER = new EmptyStatus(0, R.string.no_previous_order);
    public static final EmptyStatus NO_PREVIOUS_TOPUP = new EmptyStatus(0, R.string.no_previous_topup);

    /**
     * There are no setters, so both ids stay fixed after construction, and the shared constants
     * can be reused safely.
     */
    private int mDrawableRes;
    private int mStringRes;

    public EmptyStatus(int drawableRes, int stringRes) {
        mDrawableRes = drawableRes;
        mStringRes = stringRes;
    }

    public int getDrawableRes() {
        return mDrawableRes;
    }

    public int getStringRes() {
        return mStringRes;
    }
}
