/*
 * Wraps GestureDetector to turn flings into four swipe directions and double taps into callbacks,
 * and rewrites the activity's touch events as they pass through. The owning activity calls
 * filterTouch from dispatchTouchEvent for each event. The detector's callbacks run inside that
 * call, setting pendingTap or re-dispatching a confirmed tap marked with action -13. filterTouch
 * then changes the event's action, so gestures the detector consumed reach the views as CANCEL.
 * touchMode starts as FORWARD_TOUCH and enabled as true, and no shown code changes either.
 */
package com.lorrovia.androidapp.ui.coderestauarantdetail;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * In this mode, every filtered event is turned into a cancel.
     */
    private static final int PREVENT_EVENT = 1;

    private static final int FORWARD_TOUCH = 2;
    /**
     * Thresholds in pixels and pixels per second. maxOffset caps how far a fling may travel on
     * either axis.
     */
    private int minSwipeDistance = 100;
    private int maxOffset = 350;
    private int minSwipeVelocity = 100;

    private Activity activity;
    private SwipeCallbacks callbacks;
    private GestureDetector detector;
    private int touchMode = FORWARD_TOUCH;
    private boolean enabled = true;

    private boolean pendingTap = false;

    public SwipeGestureListener(Activity activity, SwipeCallbacks callbacks) {
        this.activity = activity;
        detector = new GestureDetector(activity, this);
        this.callbacks = callbacks;
    }

    public void filterTouch(MotionEvent e) {
        if (!enabled) {
            return;
        }

        // True when a detector handler, such as onFling or onDoubleTapEvent, consumed the event.
        boolean ret = detector.onTouchEvent(e);

        if (this.touchMode == PREVENT_EVENT) {
            e.setAction(MotionEvent.ACTION_CANCEL);

        } else if (this.touchMode == FORWARD_TOUCH) {
            // -13 marks a confirmed single tap re-dispatched from onSingleTapConfirmed
            if (e.getAction() == -13) {
                // The marked tap is restored to UP, so views receive it as an ordinary release.
                e.setAction(MotionEvent.ACTION_UP);

            } else if (ret) {
                // A consumed gesture is cancelled for the views, so a double tap or swipe does not
                // also act as a press.
                e.setAction(MotionEvent.ACTION_CANCEL);

            } else if (pendingTap) {
                // After onSingleTapUp, the next unconsumed event is turned into DOWN and the flag
                // is cleared.
                e.setAction(MotionEvent.ACTION_DOWN);
                pendingTap = false;

            }
        }
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        callbacks.onDoubleTapped();
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean result = false;

        float dx = Math.abs(e1.getX() - e2.getX());
        float dy = Math.abs(e1.getY() - e2.getY());

        // Travel over 350 px on either axis rejects the fling. For example, dx 400 returns false
        // at any speed.
        if (dx > maxOffset || dy > maxOffset) {
            return false;
        }

        velocityX = Math.abs(velocityX);
        velocityY = Math.abs(velocityY);

        // Horizontal is checked first, so a diagonal fling that qualifies on both axes counts as
        // left or right. For example, dx 200 and dy 150 at 500 px/s each is horizontal.
        if ((velocityX > minSwipeVelocity) && (dx > minSwipeDistance)) {
            if (e1.getX() > e2.getX()) {
                callbacks.onSwipe(SwipeCallbacks.SWIPE_LEFT);
            } else {
                callbacks.onSwipe(SwipeCallbacks.SWIPE_RIGHT);
            }

            result = true;
        } else if ((velocityY > minSwipeVelocity) && (dy > minSwipeDistance)) {
            // Screen y grows downward, so a start below the end means the finger moved up.
            if (e1.getY() > e2.getY()) {
                callbacks.onSwipe(SwipeCallbacks.SWIPE_UP);
            } else {
                callbacks.onSwipe(SwipeCallbacks.SWIPE_DOWN);
            }

            result = true;
        }

        return result;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {


        if (this.touchMode == FORWARD_TOUCH) {
            // The re-dispatch comes back through filterTouch, where the -13 check turns it into
            // UP.
            e.setAction(-13);
            activity.dispatchTouchEvent(e);
        }
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Read and cleared by filterTouch on the next event that the detector does not consume.
        pendingTap = true;
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        // Returning true makes filterTouch cancel each event of a double-tap gesture.
        return true;
    }

    /**
     * The direction constants passed to onSwipe.
     */
    interface SwipeCallbacks {

        public static final int SWIPE_UP = 1;
        public static final int SWIPE_DOWN = 2;
        public static final int SWIPE_LEFT = 3;
        public static final int SWIPE_RIGHT = 4;

        public void onDoubleTapped();

        public void onSwipe(int swipeDirection);

    }
}
