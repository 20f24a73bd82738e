package com.lorrovia.androidapp.ui.stories.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class FixedViewPager extends ViewPager {

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When isFakeDragging() is true, interception is skipped. An IllegalArgumentException from super is
     * swallowed and reported as no interception.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isFakeDragging()) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

}
