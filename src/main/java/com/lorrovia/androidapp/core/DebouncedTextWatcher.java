/*
 * Turns text edits into one callback after typing pauses, and turns the keyboard's Go, Search and
 * Done actions into submit calls. Each edit cancels the previously posted task and posts a new one
 * on a main-thread Handler. When that task runs, it compares the current text with the last text
 * delivered, sends empty or blank text to onTextCleared and anything else to onTextDebounced.
 */
package com.lorrovia.androidapp.core;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public abstract class DebouncedTextWatcher implements TextWatcher, TextView.OnEditorActionListener {

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Last text passed to either callback; it is null until the first delivery, so the first
     * result is never skipped.
     */
    private String lastText;
    private DebounceRunnable pendingUpdate;
    private long delayMillis = 200L;
    protected abstract void onTextCleared();

    protected abstract void onTextDebounced(String s);

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // NOOP
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // NOOP
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Removing the earlier task restarts the 200 ms wait on every keystroke, so only the edit
        // before a pause is delivered.
        if (pendingUpdate != null) {
            handler.removeCallbacks(pendingUpdate);
        }

        pendingUpdate = new DebounceRunnable(s);
        handler.postDelayed(pendingUpdate, delayMillis);
    }

    protected void onSubmit(String s) {
        // NOOP
    }

    private boolean ignoreBlank = true;

    /**
     * 验证需要忽略空白符，默认需要忽略
     */
    public void setIgnoreBlank(boolean ignoreBlank) {
        this.ignoreBlank = ignoreBlank;
    }

    /**
     * 做一下输入变更和提交的区别，
     */
    @Override
    public boolean onEditorAction(TextView view, int textActionId, KeyEvent event) {
        switch (textActionId) {
            case EditorInfo.IME_ACTION_GO: {
                onSubmit(view.getText().toString());
            }
            break;
            case EditorInfo.IME_ACTION_SEARCH: {
                onSubmit(view.getText().toString());
            }
            break;
            case EditorInfo.IME_ACTION_DONE: {
                onSubmit(view.getText().toString());
            }
            break;
            default:
                break;
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    private class DebounceRunnable implements Runnable {

        /**
         * Keeps a reference to the Editable, so the text read when the task runs is whatever the
         * field holds at that moment.
         */
        private final Editable text;

        public DebounceRunnable(Editable s) {
            this.text = s;
        }

        @Override
        public void run() {
            dispatchText(DebouncedTextWatcher.this, text);
        }
    }

    static void dispatchText(DebouncedTextWatcher watcher, Editable s) {
        watcher.processText(s);
    }

    private void processText(Editable s) {
        String text = s.toString();
        // Skips repeats: if "a" was delivered, then typing "ab" and deleting back to "a" within
        // the delay produces no call.
        if (lastText != null && lastText.equals(text)) {
            return;
        }
        lastText = text;
        // matches needs the whole string to be whitespace, so "  " calls onTextCleared when
        // ignoreBlank is true and onTextDebounced("  ") when it is false.
        if (text.length() < 1 || (ignoreBlank && text.matches("[\\s]+"))) {
            onTextCleared();
        } else {
            onTextDebounced(text);
        }
    }

}
