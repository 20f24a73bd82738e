/*
 * Sets item offsets so RecyclerView cells are separated by a fixed pixel spacing, optionally also
 * applied at the list edges. getItemOffsets picks the math by layout manager: GridLayoutManager is
 * tested before LinearLayoutManager because it extends it, linear lists get per-item leading and
 * trailing gaps, and staggered grids run the grid math and then redo the cross-axis sides from the
 * item's span index. Cross-axis gaps are split per span so neighbouring cells add up to one full
 * spacing. Other layout managers leave outRect as passed in.
 */
package com.lorrovia.androidapp.core;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Adds spacing between cells.
 */
@SuppressWarnings("WeakerAccess")
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * spacing is in pixels; includeEdge decides whether the outer edges get it too
     * (spanningSpacing) or 0.
     */
    private final int spacing;
    private final boolean includeEdge;

    public SpacingItemDecoration(int spacingInPixels, boolean includeEdgeSpacing) {
        spacing = spacingInPixels;
        includeEdge = includeEdgeSpacing;
    }

    private void applyGridOffsets(Rect outRect, int position, int itemCount, int orientation, int spanCount, boolean reverseLayout) {
        // # Spacing between 1st row and top edge (and it's equivalent in the horizontal axis)
        int spanningSpacing = includeEdge ? spacing : 0;

        boolean isFirstRow, isLastRow, isFirstColumn, isLastColumn;
        // This first isLastRow means the last item and only feeds traversingSpacing; it is
        // reassigned below.
        if (position == (itemCount - 1)) {
            isLastRow = true;
        } else {
            isLastRow = false;
        }

        int traversingSpacing = includeEdge ? spacing : (isLastRow ? spanningSpacing : spacing);

        int remainder = itemCount % spanCount;
        // Lines along the scroll axis, rounded up: 7 items over 3 spans give 2 + 1 = 3.
        int columnCount = (itemCount / spanCount) + (remainder != 0 ? 1 : 0);
        int verticalPosition = (orientation == GridLayoutManager.HORIZONTAL) ? (position / spanCount) : (position % spanCount);
        int horizontalPosition = (orientation == GridLayoutManager.HORIZONTAL) ? (position % spanCount) : (position / spanCount);
        isFirstColumn = horizontalPosition == 0;

        if (orientation == GridLayoutManager.HORIZONTAL) {
            isLastRow = verticalPosition == (columnCount - 1);
            isLastColumn = horizontalPosition == (spanCount - 1);
        } else {
            isLastRow = verticalPosition == (spanCount - 1);
            isLastColumn = horizontalPosition == (columnCount - 1);
        }
        isFirstRow = verticalPosition == 0;


        // #3 - Apply spacing around cells
        if (orientation == GridLayoutManager.HORIZONTAL) {
            // # LEFT
            outRect.left = reverseLayout ? (isLastRow ? spanningSpacing : traversingSpacing) : (isFirstRow ? spanningSpacing : 0);

            // # TOP
            outRect.top = (spacing * (includeEdge ? (spanCount - horizontalPosition) : horizontalPosition)) / spanCount;

            // # RIGHT
            outRect.right = reverseLayout ? (isFirstRow ? spanningSpacing : 0) : (isLastRow ? spanningSpacing : traversingSpacing);

            // # BOTTOM
            outRect.bottom = (spacing * (includeEdge ? horizontalPosition + 1 : spanCount - (horizontalPosition + 1))) / spanCount;
        } else if (orientation == GridLayoutManager.VERTICAL) {
            // # Ensure edges are spaced
            int topMargin, bottomMargin;

            // Vertical grids: the first line gets the edge value on top, every line but the last a
            // full spacing below, and the last the edge value; reverseLayout mirrors this.
            topMargin = reverseLayout ? (isLastColumn ? spanningSpacing : spacing) : (isFirstColumn ? spanningSpacing : 0);
            bottomMargin = reverseLayout ? (isFirstColumn ? spanningSpacing : 0) : (isLastColumn ? spanningSpacing : spacing);

            // # LEFT
            outRect.left = (spacing * (includeEdge ? (spanCount - verticalPosition) : verticalPosition)) / spanCount;

            // # TOP
            outRect.top = topMargin;

            // # RIGHT
            outRect.right = (spacing * (includeEdge ? verticalPosition + 1 : spanCount - (verticalPosition + 1))) / spanCount;

            // # BOTTOM
            outRect.bottom = bottomMargin;
        }
    }

    // Sets the cross-axis offsets from the span the staggered grid placed the item in.
    private void applyStaggeredSideOffsets(Rect outRect, int orientation, int spanCount, int spanIndex) {
        // Spacing 12 over 3 spans: without edges spans 0, 1, 2 get start/end 0/8, 4/4, 8/0; with
        // edges 12/4, 8/8, 4/12, so neighbours always sum to 12.
        int start = (spacing * (includeEdge ? (spanCount - spanIndex) : spanIndex)) / spanCount;
        int end = (spacing * (includeEdge ? spanIndex + 1 : spanCount - (spanIndex + 1))) / spanCount;
        if (orientation == StaggeredGridLayoutManager.HORIZONTAL) {
            outRect.top = start;
            outRect.bottom = end;
        } else {
            outRect.left = start;
            outRect.right = end;
        }
    }

    // Gets spacing if LinearLayoutManager
    private void applyLinearOffsets(Rect outRect, int position, int itemCount, int orientation, boolean reverseLayout) {
        boolean isLastItem = position == (itemCount - 1);
        boolean isFirstItem = position == 0;

        int spanningSpacing = includeEdge ? spacing : 0;
        // Linear lists: item 0 gets the edge value as its leading gap, others a full spacing, and
        // the last item also gets the edge value on its trailing side. Spacing 8 without edges on
        // 3 vertical items gives tops 0, 8, 8 and no bottoms.
        int traversingSpacing = isFirstItem ? spanningSpacing : spacing;

        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Reverse layout puts item 0 at the far end, so its gap moves to the trailing side and
            // the last item's edge value to the leading side.
            outRect.left = reverseLayout ? (isLastItem ? spanningSpacing : 0) : traversingSpacing;
            outRect.top = spanningSpacing;

            outRect.right = reverseLayout ? traversingSpacing : (isLastItem ? spanningSpacing : 0);
            outRect.bottom = spanningSpacing;
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.left = spanningSpacing;
            // # TOP
            outRect.top = reverseLayout ? (isLastItem ? spanningSpacing : 0) : traversingSpacing;

            // # RIGHT
            outRect.right = spanningSpacing;
            // # BOTTOM
            outRect.bottom = reverseLayout ? traversingSpacing : (isLastItem ? spanningSpacing : 0);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        // GridLayoutManager
        if (layoutManager instanceof GridLayoutManager) {
            applyGridOffsets(outRect, parent.getChildAdapterPosition(view), state.getItemCount(), ((GridLayoutManager) layoutManager).getOrientation(), ((GridLayoutManager) layoutManager).getSpanCount(), ((GridLayoutManager) layoutManager).getReverseLayout());
        }

        // LinearLayoutManager
        else if (layoutManager instanceof LinearLayoutManager) {
            // Reverse layout moves the edges; stack-from-end keeps the item order, so it does not.
            applyLinearOffsets(outRect, parent.getChildAdapterPosition(view), state.getItemCount(), ((LinearLayoutManager) layoutManager).getOrientation(), ((LinearLayoutManager) layoutManager).getReverseLayout());
        }

        // StaggeredGridLayoutManager
        else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Staggered grids reuse the grid math; side offsets then follow the item's actual span.
            applyGridOffsets(outRect, parent.getChildAdapterPosition(view), state.getItemCount(), ((StaggeredGridLayoutManager) layoutManager).getOrientation(), ((StaggeredGridLayoutManager) layoutManager).getSpanCount(), ((StaggeredGridLayoutManager) layoutManager).getReverseLayout());
            // The span index from the staggered layout params need not equal position % spanCount
            // used in the grid math.
            applyStaggeredSideOffsets(outRect, ((StaggeredGridLayoutManager) layoutManager).getOrientation(), ((StaggeredGridLayoutManager) layoutManager).getSpanCount(), ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex());
        }
    }
}
