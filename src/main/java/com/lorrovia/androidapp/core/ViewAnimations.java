/*
 * Animates a view's height to hide or reveal it over 800 ms by rewriting its layout params on each
 * frame. collapse shrinks from the current measured height and ends GONE; expand measures the full
 * content height at the parent's width, grows from 1 pixel, and ends at WRAP_CONTENT.
 */
package com.lorrovia.androidapp.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public abstract class ViewAnimations {

    public static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation collapseAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // At the end the view goes GONE with its height param left at the last frame's
                // value; expand sets a new height before showing it again.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        collapseAnimation.setDuration(800);
        v.startAnimation(collapseAnimation);
    }




    public static void expand(final View v) {
        // Measuring at the parent's exact width with unbounded height gives the height the content
        // needs, the growth target; the parent must be a View.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(((View)v.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(widthSpec, heightSpec);

        final int maxHeight = v.getMeasuredHeight();
        v.getLayoutParams().height = 1;

        Animation expandAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    // Ending at WRAP_CONTENT lets the view resize with its content after the
                    // animation.
                    v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    v.getLayoutParams().height = (int) (maxHeight * interpolatedTime);
                }

                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        expandAnimation.setDuration(800);
        v.startAnimation(expandAnimation);
        v.setVisibility(View.VISIBLE);
    }
}
