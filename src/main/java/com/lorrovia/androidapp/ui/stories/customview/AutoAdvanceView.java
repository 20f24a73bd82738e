/*
 * Draws a timed progress bar for one story: a progress child animated by ProgressAnimation over
 * the duration, which defaults to 4000 ms, with an overlay view above it. startAutoAdvance hides
 * the overlay and runs a linear animation whose listener reports onStart once per run and onFinish
 * at the end. show and hide set the overlay's state and cancel any animation, reporting onFinish
 * themselves; showPaused cancels without reporting. Calls need the views that the constructor
 * inflates.
 */
package com.lorrovia.androidapp.ui.stories.customview;

import animations.ProgressAnimation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.lorrovia.androidapp.R;

public class AutoAdvanceView extends FrameLayout {

	private View animatedView, overlayView;
	private ProgressAnimation animation;
	private Callback callback;
	private Long defaultDuration = 4000L;
	private Long duration = defaultDuration;
	/**
	 * Guards against onAnimationStart firing more than once for the same run, so onStart is
	 * delivered only once.
	 */
	private boolean running = false;

	public AutoAdvanceView(Context context) {
		super(context);
		inflateViews(context);
	}

	void inflateViews(Context context) {
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		layoutInflater.inflate(2131558791, this);
		this.animatedView = this.findViewById(R.id.progress);
		this.overlayView = this.findViewById(R.id.overlay);
	}
	
	/**
	 * The listener is detached before cancel, so the callback hears onFinish from this method
	 * rather than from onAnimationEnd. With no animation started, no onFinish is sent.
	 */
	private void updateVisibility(Boolean visible) {
		if ( visible )
			overlayView.setBackgroundResource(R.color.timer_overlay);
		
		if (visible)
			overlayView.setVisibility(View.VISIBLE);
		else
			overlayView.setVisibility(View.GONE);
		
		if (animation != null) {
			animation.setAnimationListener(null);
			animation.cancel();
			if (callback != null)
				callback.onFinish();
		}
	}
	
	/**
	 * Does nothing until startAutoAdvance has created an animation.
	 */
	void pauseAnimation() {
		if (animation != null)
			animation.pause();
	}

	void resumeAnimation() {
		if (animation != null)
			animation.resume();
	}
	
	void show() {
		updateVisibility(true);
	}
	
	void hide() {
		updateVisibility(false);
	}

	/**
	 * Uses the selected overlay background and cancels silently: the listener is removed first and
	 * no onFinish is sent.
	 */
	void showPaused() {
		this.overlayView.setBackgroundResource(R.color.timer_overlay_selected);
		this.overlayView.setVisibility(View.VISIBLE);
		if (animation != null) {
			animation.setAnimationListener(null);
			animation.cancel();
		}
	}

	/**
	 * running is reset before the new animation is built, so its first onAnimationStart is
	 * reported to the callback.
	 */
	void startAutoAdvance() {
		overlayView.setVisibility(View.GONE);
		running = false;

		// A zero or negative duration falls back to the 4000 ms default.
		if (duration <= 0) {
			duration = defaultDuration;
		}

		animation = new ProgressAnimation(0f,1f,1f,1f, Animation.ABSOLUTE,0f,Animation.RELATIVE_TO_SELF,0f);
		animation.setDuration(duration);
		animation.setInterpolator(new LinearInterpolator());
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				if (running) {
					return;
				} else {
					running=true;
				}

				animatedView.setVisibility(VISIBLE);
				if (callback != null) callback.onStart();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {}

			@Override
			public void onAnimationEnd(Animation animation) {
				running = false;
				if (callback != null) callback.onFinish();
			}

		});
		// Keeps the finished progress state visible after the animation ends instead of snapping
		// back.
		animation.setFillAfter(true);
		animatedView.startAnimation(animation);
	}


	void setCallback(Callback callback) {
		this.callback = callback;
	}

	/**
	 * If an animation already exists, it is replaced and restarted at once with the new duration;
	 * otherwise the value is only used at the next startAutoAdvance.
	 */
	public void setDuration(Long duration) {
		this.duration = duration;
		if(animation != null) {
			animation = null;
			startAutoAdvance();
		}
	}

	interface Callback {
		void onStart();
		void onFinish();
	}
}
