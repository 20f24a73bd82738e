/*
 * Sets item offsets so RecyclerView cells are separated by a fixed pixel spacing, with edge
 * spacing optional, and writes each x-axis gap to the mirror side: the gap before an item or line
 * goes on its right, the trailing gap on its left. getItemOffsets chooses grid, linear or
 * staggered math by layout manager, testing GridLayoutManager before its superclass
 * LinearLayoutManager; staggered grids get the grid result and then new cross-axis sides from the
 * span index. Top and bottom keep the usual order. Other layout managers leave outRect as passed
 * in.
 */
package com.lorrovia.androidapp.core;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Adds spacing between cells, with left and right swapped.
 */
@SuppressWarnings("WeakerAccess")
public class SpacingItemDecorationAlt extends RecyclerView.ItemDecoration {

    /**
     * spacing in pixels; includeEdge sets spanningSpacing, the outer-edge value, to spacing or 0.
     */
    private final int spacing;
    private final boolean includeEdge;

    public SpacingItemDecorationAlt(int spacingInPixels, boolean includeEdgeSpacing) {
        spacing = spacingInPixels;
        includeEdge = includeEdgeSpacing;
    }


    private void applyGridOffsets(Rect outRect, int position, int itemCount, int orientation, int spanCount, boolean reverseLayout) {
        // # Spacing between 1st row and top edge (and it's equivalent in the horizontal axis)
        int spanningSpacing = includeEdge ? spacing : 0;

        boolean isFirstRow, isLastRow, isFirstColumn, isLastColumn;
        if (position == (itemCount - 1)) {
            isLastRow = true;
        } else {
            isLastRow = false;
        }

        // Uses the first isLastRow, which here still means the last item; that flag is recomputed
        // below for lines and spans.
        int traversingSpacing = isLastRow ? spanningSpacing : spacing;

        int remainder = itemCount % spanCount;
        // Lines needed, rounded up: 10 items over 4 spans give 2 + 1 = 3.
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
            // # RIGHT
            outRect.right = reverseLayout ? (isLastRow ? spanningSpacing : traversingSpacing) : (isFirstRow ? spanningSpacing : 0);

            // # TOP
            outRect.top = (spacing * (includeEdge ? (spanCount - horizontalPosition) : horizontalPosition)) / spanCount;

            // # LEFT
            outRect.left = reverseLayout ? (isFirstRow ? spanningSpacing : 0) : (isLastRow ? spanningSpacing : traversingSpacing);

            // # BOTTOM
            outRect.bottom = (spacing * (includeEdge ? horizontalPosition + 1 : spanCount - (horizontalPosition + 1))) / spanCount;
        } else if (orientation == GridLayoutManager.VERTICAL) {
            // # Ensure edges are spaced
            int topMargin, bottomMargin;

            // Vertical grids: edge value above the first line, a full spacing below every line but
            // the last, edge value below the last; reverse layout flips. The span split goes to
            // the right first, then the left.
            topMargin = reverseLayout ? (isLastColumn ? spanningSpacing : spacing) : (isFirstColumn ? spanningSpacing : 0);
            bottomMargin = reverseLayout ? (isFirstColumn ? spanningSpacing : 0) : (isLastColumn ? spanningSpacing : spacing);

            // # RIGHT
            outRect.right = (spacing * (includeEdge ? (spanCount - verticalPosition) : verticalPosition)) / spanCount;

            // # TOP
            outRect.top = topMargin;

            // # LEFT
            outRect.left = (spacing * (includeEdge ? verticalPosition + 1 : spanCount - (verticalPosition + 1))) / spanCount;

            // # BOTTOM
            outRect.bottom = bottomMargin;
        }
    }

    // Sets the cross-axis offsets from the span the staggered grid placed the item in.
    private void applyStaggeredSideOffsets(Rect outRect, int orientation, int spanCount, int spanIndex) {
        // Spacing 9 over 3 spans, no edges: spans 0, 1, 2 get start 0, 3, 6 and end 6, 3, 0; with
        // edges start 9, 6, 3 and end 3, 6, 9. In a vertical grid adjacent spans sum to 9 only
        // when span 0 sits at the right.
        int start = (spacing * (includeEdge ? (spanCount - spanIndex) : spanIndex)) / spanCount;
        int end = (spacing * (includeEdge ? spanIndex + 1 : spanCount - (spanIndex + 1))) / spanCount;
        if (orientation == StaggeredGridLayoutManager.HORIZONTAL) {
            outRect.top = start;
            outRect.bottom = end;
        } else {
            // Vertical staggered grids take start as the right offset and end as the left.
            outRect.right = start;
            outRect.left = end;
        }
    }

    // Gets spacing if LinearLayoutManager
    private void applyLinearOffsets(Rect outRect, int position, int itemCount, int orientation, boolean reverseLayout) {
        boolean isLastItem = position == (itemCount - 1);
        boolean isFirstItem = position == 0;

        int spanningSpacing = includeEdge ? spacing : 0;
        // Item 0 gets the edge value as its leading gap, others a full spacing, and only the last
        // item gets the edge value on its trailing side. Spacing 6 with edges on a 3-item
        // horizontal list: right 6 on each, left 6 on the last only, 6 top and bottom on each.
        int traversingSpacing = isFirstItem ? spanningSpacing : spacing;

        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Reverse layout moves the leading gap to the left and the last item's edge value to
            // the right.
            outRect.right = reverseLayout ? (isLastItem ? spanningSpacing : 0) : traversingSpacing;
            outRect.top = spanningSpacing;

            outRect.left = reverseLayout ? traversingSpacing : (isLastItem ? spanningSpacing : 0);
            outRect.bottom = spanningSpacing;
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            // Vertical lists use the edge value on both sides, so left and right match.
            outRect.right = spanningSpacing;
            // # TOP
            outRect.top = reverseLayout ? (isLastItem ? spanningSpacing : 0) : traversingSpacing;

            // # LEFT
            outRect.left = spanningSpacing;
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
            // Only reverse layout flips the edges; stack-from-end keeps the item order.
            applyLinearOffsets(outRect, parent.getChildAdapterPosition(view), state.getItemCount(), ((LinearLayoutManager) layoutManager).getOrientation(), ((LinearLayoutManager) layoutManager).getReverseLayout());
        }

        // StaggeredGridLayoutManager
        else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Staggered grids reuse the grid math; side offsets then follow the item's actual span.
            applyGridOffsets(outRect, parent.getChildAdapterPosition(view), state.getItemCount(), ((StaggeredGridLayoutManager) layoutManager).getOrientation(), ((StaggeredGridLayoutManager) layoutManager).getSpanCount(), ((StaggeredGridLayoutManager) layoutManager).getReverseLayout());
            // The span index from the staggered layout params can differ from position % spanCount
            // used in the grid math.
            applyStaggeredSideOffsets(outRect, ((StaggeredGridLayoutManager) layoutManager).getOrientation(), ((StaggeredGridLayoutManager) layoutManager).getSpanCount(), ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex());
        }
    }
}
