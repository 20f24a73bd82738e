/*
 * An autocomplete text field with a clear icon in its right-hand compound drawable slot.
 * showClearButton and hideClearButton put the icon in that slot or empty every slot, and callers
 * decide when to call them. A touch listener reads the slot to tell whether the icon is showing.
 * When a tap lifts over the icon's area, the listener calls the current OnClearListener, whose
 * default empties the text and hides the icon.
 */
package com.lorrovia.androidapp.ui.codes.codessearch;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;

public class ClearableAutoCompleteTextView extends AppCompatAutoCompleteTextView{

    boolean cleared = false;
    /**
     * Field initializers run after the superclass constructor returns, so getContext() is already
     * set here, and the drawable is loaded before init() uses it in the constructor body.
     */
    public Drawable clearDrawable = ContextCompat.getDrawable(getContext(), 2131231456);

    private OnClearListener defaultClearListener = new OnClearListener() {
        @Override
        public void onClear() {
            ClearableAutoCompleteTextView.this.setText("");
            ClearableAutoCompleteTextView.this.hideClearButton();
        }
    };
    /**
     * A listener passed to setOnClearListener replaces the default, so it must clear the text and
     * hide the icon itself if that is wanted.
     */
    private OnClearListener clearListener = defaultClearListener;

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void hideClearButton() {
        // Passing null for all four slots removes every compound drawable, so slot 2 reads null
        // and the touch listener treats the icon as hidden.
        this.setCompoundDrawables(null, null, null, null);
    }

    void init() {
        this.setCompoundDrawablesWithIntrinsicBounds(null, null, clearDrawable, null);
        // The view is set up with the icon and then hidden, so it starts without a clear icon.
        hideClearButton();

        ClearableAutoCompleteTextView.this.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ClearableAutoCompleteTextView et = ClearableAutoCompleteTextView.this;
                // getCompoundDrawables returns left, top, right, bottom, so index 2 is the
                // right-hand clear icon; with no icon showing, a tap is never taken as a clear.
                if (et.getCompoundDrawables()[2] == null) {
                    return false;
                }
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // The hit zone is the strip right of the icon's left edge, for example width 600,
                // paddingRight 20, icon 48 gives x > 532.
                if (motionEvent.getX() > et.getWidth() - et.getPaddingRight() - clearDrawable.getIntrinsicWidth()) {
                    clearListener.onClear();
                    cleared = true;
                }
                // Returning false leaves the event unconsumed, so the view still moves the cursor
                // and takes focus as usual.
                return false;
            }
        });
    }

    public void showClearButton() {
        setCompoundDrawablesWithIntrinsicBounds(null, null, clearDrawable, null);

    }

    public void setImgClearButton(Drawable drawable){
        this.clearDrawable = drawable;
    }

    public void setOnClearListener(final OnClearListener clearListener) {
        this.clearListener = clearListener;
    }

    public interface OnClearListener {
        void onClear();
    }
}
