/*
 * Groups four change transitions that run at once on a fast-out-slow-in curve, animating a view's
 * bounds, transform, clip bounds and image matrix between scenes.
 */
package com.lorrovia.androidapp.core;

import android.transition.ChangeBounds;
import android.transition.ChangeClipBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class ChangeTransitionSet extends TransitionSet{
    public ChangeTransitionSet() {
        // All at once
        setOrdering(TransitionSet.ORDERING_TOGETHER);

        setInterpolator(new FastOutSlowInInterpolator());

        // Each addTransition returns the set, so the delay and duration calls in the chain apply
        // to the set itself.
        addTransition(new ChangeBounds())
                .addTransition(new ChangeTransform())
                .addTransition(new ChangeClipBounds())
                .setStartDelay(25)
                .setDuration(350)
                .addTransition(new ChangeImageTransform());
    }
}
