package com.lorrovia.androidapp.core.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.core.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that shows one item centred at a time and snaps to the nearest item when a
 * scroll ends. Listeners hear when the centred item changes and how far a scroll has moved
 * between two items; an optional item transformer redraws the items by their distance from the
 * centre (for example, shrinking those at the sides).
 */
public class DiscreteScrollView extends RecyclerView {

    /** Called when a different item becomes the centred one. */
    public interface OnItemChangedListener {
        void onItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition);
    }

    /**
     * Called while scrolling: scrollPosition runs from 0 (currentIndex centred) towards -1 or 1
     * as newIndex (the item before or after it) moves into the centre.
     */
    public interface ScrollListener {
        void onScroll(float scrollPosition, int currentIndex, int newIndex,
                      @Nullable RecyclerView.ViewHolder currentHolder,
                      @Nullable RecyclerView.ViewHolder newCurrent);
    }

    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnItemChangedListener> itemChangedListeners = new ArrayList<>();
    private final List<ScrollListener> scrollListeners = new ArrayList<>();

    private DiscreteScrollItemTransformer itemTransformer;
    private int currentPosition = NO_POSITION;

    public DiscreteScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        super.setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    updateCurrentItem();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                applyItemTransformer();
                notifyScroll();
            }
        });
        addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            applyItemTransformer();
            if (currentPosition == NO_POSITION) {
                updateCurrentItem();
            }
        });
    }

    // Named in full: inside a RecyclerView subclass, Orientation alone is RecyclerView.Orientation.
    public void setOrientation(com.lorrovia.androidapp.core.discretescrollview.Orientation orientation) {
        layoutManager.setOrientation(orientation.toRecyclerOrientation());
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        applyItemTransformer();
    }

    public void addOnItemChangedListener(@NonNull OnItemChangedListener listener) {
        itemChangedListeners.add(listener);
    }

    public void addScrollListener(@NonNull ScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** The adapter position of the centred item, or NO_POSITION before the first layout. */
    public int getCurrentItem() {
        return currentPosition;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        currentPosition = NO_POSITION;
        super.setAdapter(adapter);
    }

    /** Jumps to the item at position and centres it. */
    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        post(() -> {
            snapToCenter();
            updateCurrentItem();
        });
    }

    /** Scrolls by the rest of the way that puts the item nearest the centre exactly there. */
    private void snapToCenter() {
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, snapView);
        if (distance != null && (distance[0] != 0 || distance[1] != 0)) {
            scrollBy(distance[0], distance[1]);
        }
    }

    private void updateCurrentItem() {
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        ViewHolder holder = getChildViewHolder(snapView);
        int position = holder.getAdapterPosition();
        if (position == NO_POSITION || position == currentPosition) {
            return;
        }
        currentPosition = position;
        for (OnItemChangedListener listener : new ArrayList<>(itemChangedListeners)) {
            listener.onItemChanged(holder, position);
        }
    }

    /** Signed distance of a child's centre from this view's centre, in child sizes. */
    private float centerOffset(View child) {
        if (layoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
            float parentCenter = getWidth() / 2f;
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            return child.getWidth() == 0 ? 0f : (childCenter - parentCenter) / child.getWidth();
        }
        float parentCenter = getHeight() / 2f;
        float childCenter = (child.getTop() + child.getBottom()) / 2f;
        return child.getHeight() == 0 ? 0f : (childCenter - parentCenter) / child.getHeight();
    }

    private void applyItemTransformer() {
        if (itemTransformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float position = Math.max(-1f, Math.min(1f, centerOffset(child)));
            itemTransformer.transformItem(child, position);
        }
    }

    private void notifyScroll() {
        if (scrollListeners.isEmpty() || currentPosition == NO_POSITION) {
            return;
        }
        ViewHolder currentHolder = findViewHolderForAdapterPosition(currentPosition);
        if (currentHolder == null) {
            return;
        }
        float offset = centerOffset(currentHolder.itemView);
        if (offset == 0f) {
            return;
        }
        // The current item moving left/up (negative offset) brings the next item into the centre.
        int newIndex = offset < 0 ? currentPosition + 1 : currentPosition - 1;
        Adapter adapter = getAdapter();
        if (adapter == null || newIndex < 0 || newIndex >= adapter.getItemCount()) {
            return;
        }
        ViewHolder newHolder = findViewHolderForAdapterPosition(newIndex);
        float scrollPosition = Math.max(-1f, Math.min(1f, offset));
        for (ScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScroll(scrollPosition, currentPosition, newIndex, currentHolder, newHolder);
        }
    }
}
