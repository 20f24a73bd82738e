/*
 * Builds a transition that animates a view's bounds, transform, clip bounds and image matrix at
 * the same time on a fast-out-slow-in curve.
 */
package com.lorrovia.androidapp.core;

import android.transition.ChangeBounds;
import android.transition.ChangeClipBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * Used to animate details transitions.
 *
 */
public class DetailsTransition extends TransitionSet {
	public DetailsTransition() {
		// All child transitions run at once rather than one after another.
		setOrdering(ORDERING_TOGETHER);
		setInterpolator(new FastOutSlowInInterpolator());
		// Each chained call returns the set itself, so the 25 ms delay and the 350 ms duration
		// apply to the set, not only to ChangeClipBounds.
		addTransition(new ChangeBounds()).
			addTransition(new ChangeTransform()).
			addTransition(new ChangeClipBounds()).
			setStartDelay(25).
			setDuration(350).
			addTransition(new ChangeImageTransform());
	}
}
