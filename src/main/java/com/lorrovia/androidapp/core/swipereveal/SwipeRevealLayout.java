/*
 * Lays out two children on top of each other and lets the front one be dragged left by up to the
 * width of the one behind. It uses a ViewDragHelper that the touch methods feed and computeScroll
 * drives while settling. onLayout works out the closed and open rectangles of the front view, then
 * places it by the remembered target, so open and close called before the first layout only record
 * the state. State reports flow through setState, which drops repeats and stays silent while
 * aborted.
 */
package com.lorrovia.androidapp.core.swipereveal;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A row whose front view can be dragged to the left to uncover the view behind it (for example a
 * delete button). The first child is the view behind, anchored to the right edge; the last child is
 * the front view. Released drags settle fully open or fully closed.
 *
 * <p>Drag states reported to the listener: {@link #STATE_CLOSE}, {@link #STATE_CLOSING},
 * {@link #STATE_OPEN}, {@link #STATE_OPENING} and {@link #STATE_DRAGGING}.
 */
public class SwipeRevealLayout extends ViewGroup {

    /**
     * States are reported only through setState, which skips a value equal to the current one.
     * open and close before the first layout change the state without any report.
     */
    public static final int STATE_CLOSE = 0;
    public static final int STATE_CLOSING = 1;
    public static final int STATE_OPEN = 2;
    public static final int STATE_OPENING = 3;
    public static final int STATE_DRAGGING = 4;

    /** A fling faster than this (dp per second) opens or closes whatever the distance dragged. */
    private static final int FLING_VELOCITY_DP = 300;

    public interface DragStateChangeListener {
        void onDragStateChanged(int state);
    }

    private View mainView;
    private View secondaryView;

    private final Rect mainCloseRect = new Rect();
    private final Rect mainOpenRect = new Rect();

    private final ViewDragHelper dragHelper;
    /**
     * This is in pixels per second: the larger of 300 dp/s scaled by density and the system's
     * minimum fling velocity, so at least 600 on a density-2 screen.
     */
    private final int flingVelocity;

    private DragStateChangeListener dragStateChangeListener;
    private int state = STATE_CLOSE;
    /**
     * Holds the target that the next layout applies. open and a release that settles open set it
     * true; close and a release that settles closed set it false.
     */
    private boolean openBeforeLayout = false;
    /**
     * Stays false until the first onLayout. Before then the rectangles are empty, so open and
     * close only record the state.
     */
    private boolean laidOut = false;
    /**
     * abort sets this, and open, close, each layout and each newly captured drag clear it. While
     * it is set, state changes are kept but not reported.
     */
    private volatile boolean aborted = false;
    private volatile boolean lockDrag = false;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // dragCallback is a field initializer, and those run before the constructor body, so it is
        // already assigned here.
        dragHelper = ViewDragHelper.create(this, 1.0f, dragCallback);
        float density = context.getResources().getDisplayMetrics().density;
        flingVelocity = Math.max((int) (FLING_VELOCITY_DP * density),
                ViewConfiguration.get(context).getScaledMinimumFlingVelocity());
    }

    public void setDragStateChangeListener(DragStateChangeListener listener) {
        dragStateChangeListener = listener;
    }

    /** While locked, the row cannot be dragged; open and close still work. */
    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    /**
     * True when a state was set before the first layout; that layout is what applies it, so a
     * rebinding owner should request one.
     */
    public boolean shouldRequestLayout() {
        return openBeforeLayout;
    }

    /** Stops any running settle animation and keeps it from reporting state changes. */
    public void abort() {
        aborted = true;
        dragHelper.abort();
    }

    public void open(boolean animation) {
        openBeforeLayout = true;
        aborted = false;
        if (mainView == null || !laidOut) {
            state = STATE_OPEN;
            return;
        }
        if (animation) {
            setState(STATE_OPENING);
            // The slide only starts here. computeScroll keeps it moving, and when it stops the
            // drag state turns idle and onViewDragStateChanged reports STATE_OPEN.
            dragHelper.smoothSlideViewTo(mainView, mainOpenRect.left, mainOpenRect.top);
        } else {
            dragHelper.abort();
            placeMain(mainOpenRect);
            setState(STATE_OPEN);
        }
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public void close(boolean animation) {
        openBeforeLayout = false;
        aborted = false;
        if (mainView == null || !laidOut) {
            state = STATE_CLOSE;
            return;
        }
        if (animation) {
            setState(STATE_CLOSING);
            dragHelper.smoothSlideViewTo(mainView, mainCloseRect.left, mainCloseRect.top);
        } else {
            dragHelper.abort();
            placeMain(mainCloseRect);
            setState(STATE_CLOSE);
        }
        ViewCompat.postInvalidateOnAnimation(this);
    }

    private void placeMain(Rect rect) {
        mainView.layout(rect.left, rect.top, rect.right, rect.bottom);
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (!aborted && dragStateChangeListener != null) {
            dragStateChangeListener.onDragStateChanged(newState);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    private void findChildren() {
        int count = getChildCount();
        // The last child is always the front view; with one child there is nothing behind it to
        // reveal.
        mainView = count > 0 ? getChildAt(count - 1) : null;
        secondaryView = count > 1 ? getChildAt(0) : null;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        findChildren();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        findChildren();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout is as large as its largest child plus padding, as far as the measure specs
        // allow. Children overlap rather than sit side by side.
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        int width = resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        aborted = false;
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        if (secondaryView != null) {
            int secondaryWidth = secondaryView.getMeasuredWidth();
            // The view behind is pinned to the right edge of the padded area and never moves.
            secondaryView.layout(right - secondaryWidth, top, right,
                    top + secondaryView.getMeasuredHeight());
        }
        if (mainView == null) {
            laidOut = true;
            return;
        }
        int mainWidth = mainView.getMeasuredWidth();
        int mainHeight = mainView.getMeasuredHeight();
        mainCloseRect.set(left, top, left + mainWidth, top + mainHeight);
        int revealWidth = secondaryView == null ? 0 : secondaryView.getMeasuredWidth();
        // Open means shifted left by the width of the view behind. With no left padding, a 300 px
        // front view and an 80 px view behind, closed spans 0..300 and open spans -80..220.
        mainOpenRect.set(left - revealWidth, top, left - revealWidth + mainWidth, top + mainHeight);
        laidOut = true;
        // Only this call positions the front view during layout. It snaps the view to the
        // remembered target without animation, which also applies a state recorded before the
        // first layout.
        if (openBeforeLayout) {
            open(false);
        } else {
            close(false);
        }
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When locked or empty, touches are left to ViewGroup's default handling and no drag can
        // start.
        if (lockDrag || mainView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockDrag || mainView == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, so the helper sees every move.
        return true;
    }

    private final ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            aborted = false;
            // Only the front view moves; touches on the uncovered view behind go to it.
            return !lockDrag && child == mainView;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // The range equals the width of the view behind. With no such view it is zero, and the
            // helper then ignores horizontal movement when checking touch slop.
            return mainCloseRect.left - mainOpenRect.left;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Keeps the left edge between the open and closed positions, so the front view cannot
            // go right of closed or further left than the reveal width.
            return Math.max(mainOpenRect.left, Math.min(left, mainCloseRect.left));
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            boolean open;
            // Negative x velocity is leftward, so a quick leftward fling opens and a quick
            // rightward one closes; slower releases go by distance. With an 80 px reveal, halfway
            // is -40, so a release at left -50 opens and one at -30 closes.
            if (xvel <= -flingVelocity) {
                open = true;
            } else if (xvel >= flingVelocity) {
                open = false;
            } else {
                int halfway = (mainCloseRect.left + mainOpenRect.left) / 2;
                open = mainView.getLeft() < halfway;
            }
            openBeforeLayout = open;
            Rect target = open ? mainOpenRect : mainCloseRect;
            // This returns false when the view already sits at the target. In that case no settle
            // runs and no opening or closing state is reported; the idle drag state then gives the
            // final state.
            if (dragHelper.settleCapturedViewAt(target.left, target.top)) {
                setState(open ? STATE_OPENING : STATE_CLOSING);
            }
            ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            if (dragState == ViewDragHelper.STATE_DRAGGING) {
                // Keeps a scrolling parent from taking over the horizontal drag.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                setState(STATE_DRAGGING);
            } else if (dragState == ViewDragHelper.STATE_IDLE && mainView != null) {
                // Only the exact closed position counts as closed; any other resting place counts
                // as open.
                setState(mainView.getLeft() == mainCloseRect.left ? STATE_CLOSE : STATE_OPEN);
            }
        }
    };
}
