/*
 * Keeps a clear icon at the end of the field only while it has text, and empties the field when a
 * tap is released over that icon. init picks the icon and adds a text watcher that calls
 * updateClearButton after every edit. onTouchEvent reads the current end drawable, so it reacts
 * only while the icon is shown. Everything uses relative start/end drawables, so in right-to-left
 * layouts the icon and its hit area sit on the left.
 */
package com.lorrovia.androidapp.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An EditText with a clear button at its end while it holds text; tapping the button empties the
 * field. A drawable set at the end from XML is used as the button.
 */
public class ClearableEditText extends AppCompatEditText {

    private Drawable clearDrawable;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Index 2 of the start/top/end/bottom array is the end slot. When it is empty, the
        // platform's clear-cancel icon is the fallback.
        clearDrawable = drawables[2] != null ? drawables[2]
                : ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        if (clearDrawable != null && clearDrawable.getBounds().isEmpty()) {
            // A compound drawable is drawn within its bounds, so an icon without bounds gets a
            // square 1.2 times the text size. For example, 40 px text gives a 48 px icon.
            int size = Math.round(getTextSize() * 1.2f);
            clearDrawable.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
        updateClearButton();
    }

    private void updateClearButton() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        Drawable end = getText() != null && getText().length() > 0 ? clearDrawable : null;
        // Reference comparison skips the setter when the end slot already holds the wanted
        // drawable. The other three slots are passed back unchanged.
        if (drawables[2] != end) {
            setCompoundDrawablesRelative(drawables[0], drawables[1], end, drawables[3]);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            int width = end.getBounds().width() + getCompoundDrawablePadding();
            // The hit area is the icon width plus the drawable padding, measured inward from the
            // end padding. With a width of 300, right padding 16, a 48 px icon and padding 8, a
            // left-to-right release at x ≥ 228 clears the field.
            boolean onButton = rtl ? event.getX() <= getPaddingLeft() + width
                    : event.getX() >= getWidth() - getPaddingRight() - width;
            if (onButton) {
                // setText fires the watcher, which removes the icon. Returning true keeps this
                // release from the EditText's own touch handling.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
