/*
 * Debounces text changes from a text field and reports them through overridable hooks.
 * afterTextChanged cancels any pending Updater and posts a new one on the main looper after
 * mDeBounce milliseconds. When the Updater runs, update skips text equal to the last delivered
 * value and calls onClear or onChange. Search, go and done editor actions call onKeyboardSubmit at
 * once, bypassing the debounce.
 */
package com.lorrovia.androidapp.core;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public abstract class TextListener implements TextWatcher, TextView.OnEditorActionListener {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Last text passed to a hook; it is null until the first update, so the first text is always
     * delivered.
     */
    private String mLastText;
    private Updater mUpdater;
    /**
     * Delay in milliseconds, 200 by default; setDeBounce clamps negative values to 0.
     */
    private long mDeBounce = 200;
    /**
     * When true, text made only of whitespace is reported through onClear.
     */
    private boolean mTreatBlankAsClear = true;

    public void setDeBounce(long millis) {
        mDeBounce = Math.max(0, millis);
    }

    public void setTreatBlankAsClear(boolean treatBlankAsClear) {
        mTreatBlankAsClear = treatBlankAsClear;
    }

    protected void onChange(String text) {
    }

    protected void onKeyboardSubmit(String text) {
    }

    protected void onClear() {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (null != mUpdater) {
            // Typing "abc" with less than mDeBounce between keys removes each earlier runnable, so
            // update runs once with "abc".
            mHandler.removeCallbacks(mUpdater);
        }
        mUpdater = new Updater(s);
        mHandler.postDelayed(mUpdater, mDeBounce);
    }

    /**
     * Reads the Editable when the runnable fires, so it sees the current content. If "ab" was
     * delivered and the user types "c" and then deletes it, the text is "ab" again and nothing is
     * called.
     */
    private void update(Editable s) {
        String text = s.toString();
        if (null != mLastText && mLastText.equals(text)) {
            return;
        }
        mLastText = text;
        // matches must cover the whole string, so "  " counts as a clear while " a " goes to
        // onChange.
        if (text.length() < 1 || (mTreatBlankAsClear && text.matches("[\\s]+"))) {
            onClear();
        } else {
            onChange(text);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE) {
            onKeyboardSubmit(v.getText().toString());
        }
        // Returning false leaves the action unconsumed, so normal handling continues.
        return false;
    }

    private class Updater implements Runnable {

        private final Editable mUpdate;

        public Updater(Editable update) {
            mUpdate = update;
        }

        @Override
        public void run() {
            update(mUpdate);
        }
    }

}
