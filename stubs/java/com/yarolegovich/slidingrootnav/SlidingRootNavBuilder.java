// Stand-in for SlidingRootNavBuilder (com.yarolegovich:sliding-root-nav, not served by the
// registry). Written from its caller: inject() moves the activity's content view into a layout
// that has the menu (inflated from withMenuLayout) behind it. Opening the menu slides the content
// aside and scales it down to withRootViewScale, raising it by withRootViewElevation (dp); drag
// listeners hear the progress. While the menu is open, a tap on the content closes it unless
// withContentClickableWhenMenuOpened(true). The open state is saved with the view hierarchy and,
// when the activity is recreated from withSavedState's bundle, comes back from it.
package com.yarolegovich.slidingrootnav;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yarolegovich.slidingrootnav.callback.DragListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the inflated menu and the activity's former content into one FrameLayout. A progress value
 * from 0 to 1 scales, shifts and raises the content, and that value is passed to the drag
 * listeners. Unlike the library, where the user can drag the content with a finger to open or
 * close the menu, this stub changes progress only through openMenu, closeMenu, inject, size
 * changes and state restore.
 */
public class SlidingRootNavBuilder {

    private static final String KEY_SUPER = "super";
    private static final String KEY_OPENED = "opened";
    /** View id of the root layout, so that the framework saves and restores its state. */
    private static final int ROOT_ID = 0x0f5a0001;
    /** Part of the screen width the content moves aside when the menu is open. */
    private static final float DRAG_FRACTION = 0.6f;

    private final Activity activity;
    private final List<DragListener> dragListeners = new ArrayList<>();
    private boolean menuOpened;
    private boolean contentClickableWhenMenuOpened = true;
    private float rootViewElevationDp;
    private float rootViewScale = 1f;
    private int menuLayoutRes;
    private Bundle savedState;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingRootNavBuilder withMenuOpened(boolean opened) {
        this.menuOpened = opened;
        return this;
    }

    public SlidingRootNavBuilder addDragListener(DragListener listener) {
        dragListeners.add(listener);
        return this;
    }

    public SlidingRootNavBuilder withContentClickableWhenMenuOpened(boolean clickable) {
        this.contentClickableWhenMenuOpened = clickable;
        return this;
    }

    public SlidingRootNavBuilder withRootViewElevation(int elevationDp) {
        this.rootViewElevationDp = elevationDp;
        return this;
    }

    public SlidingRootNavBuilder withSavedState(Bundle state) {
        this.savedState = state;
        return this;
    }

    public SlidingRootNavBuilder withRootViewScale(float scale) {
        this.rootViewScale = scale;
        return this;
    }

    public SlidingRootNavBuilder withMenuLayout(int layoutRes) {
        this.menuLayoutRes = layoutRes;
        return this;
    }

    public SlidingRootNav inject() {
        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        View content = contentParent.getChildAt(0);
        contentParent.removeAllViews();

        RootLayout root = new RootLayout(activity);
        root.setId(ROOT_ID);
        View menu = LayoutInflater.from(activity).inflate(menuLayoutRes, root, false);
        root.addView(menu);
        if (content != null) {
            root.addView(content);
        }
        root.content = content;
        contentParent.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // With a saved state the framework restores the open state into the layout afterwards.
        root.setProgress(menuOpened && savedState == null ? 1f : 0f);
        return root;
    }

    private final class RootLayout extends FrameLayout implements SlidingRootNav {
        private View content;
        private float progress;
        private ValueAnimator animator;

        RootLayout(Context context) {
            super(context);
        }

        @Override
        public ViewGroup getLayout() {
            return this;
        }

        @Override
        public void openMenu() {
            animateTo(1f);
        }

        @Override
        public void closeMenu() {
            animateTo(0f);
        }

        private void animateTo(float target) {
            if (animator != null) {
                animator.cancel();
            }
            animator = ValueAnimator.ofFloat(progress, target);
            animator.setDuration(200L);
            animator.addUpdateListener(a -> setProgress((float) a.getAnimatedValue()));
            animator.start();
        }

        void setProgress(float value) {
            progress = value;
            if (content != null) {
                float scale = 1f - (1f - rootViewScale) * value;
                float density = getResources().getDisplayMetrics().density;
                boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                // The shift is 60% of the layout's width, so it changes with screen size; the
                // library instead moves the content by a drag distance given in dp.
                float shift = getWidth() * DRAG_FRACTION * value;
                content.setScaleX(scale);
                content.setScaleY(scale);
                content.setTranslationX(rtl ? -shift : shift);
                content.setElevation(rootViewElevationDp * density * value);
            }
            for (DragListener listener : dragListeners) {
                listener.onDrag(value);
            }
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            setProgress(progress);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            if (progress > 0f && !contentClickableWhenMenuOpened && content != null && isOnContent(event)) {
                return true;
            }
            return super.onInterceptTouchEvent(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (progress > 0f && !contentClickableWhenMenuOpened && content != null && isOnContent(event)) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    closeMenu();
                }
                return true;
            }
            return super.onTouchEvent(event);
        }

        private boolean isOnContent(MotionEvent event) {
            float left = content.getX() + content.getWidth() * (1f - content.getScaleX()) / 2f;
            float right = left + content.getWidth() * content.getScaleX();
            return event.getX() >= left && event.getX() <= right;
        }

        @Override
        protected Parcelable onSaveInstanceState() {
            Bundle state = new Bundle();
            state.putParcelable(KEY_SUPER, super.onSaveInstanceState());
            state.putBoolean(KEY_OPENED, progress == 1f);
            return state;
        }

        @Override
        protected void onRestoreInstanceState(Parcelable state) {
            if (state instanceof Bundle) {
                Bundle bundle = (Bundle) state;
                super.onRestoreInstanceState(bundle.getParcelable(KEY_SUPER));
                setProgress(bundle.getBoolean(KEY_OPENED) ? 1f : 0f);
            } else {
                super.onRestoreInstanceState(state);
            }
        }
    }
}
