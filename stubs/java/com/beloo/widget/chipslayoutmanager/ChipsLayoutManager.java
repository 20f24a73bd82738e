// Stand-in for ChipsLayoutManager (com.beloo.widget:ChipsLayoutManager, not served by the
// registry). Written from the app's callers: ChipsLayoutManager.newBuilder(context)
// .setOrientation(HORIZONTAL).build() gives a RecyclerView layout manager that places items
// ("chips") side by side and wraps them into the next line when a line is full; HORIZONTAL lines
// are rows stacked downwards (scrolling vertically), VERTICAL lines are columns (scrolling
// horizontally). A right-to-left layout direction fills rows from the right.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.layouter.ILayouter;

import java.util.ArrayList;
import java.util.List;

public class ChipsLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;

    private final int orientation;
    /** Distance scrolled along the scrolling axis. */
    private int scrollOffset;
    /** Length of the laid-out content along the scrolling axis, paddings included. */
    private int contentLength;
    private final Layouter layouter = new Layouter();

    private ChipsLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == VERTICAL;
    }

    /**
     * This stub binds, adds and lays out every item on each layout pass and keeps them all
     * attached while scrolling, recycling no off-screen views; the library instead keeps only the
     * chips near the visible area attached.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0) {
            scrollOffset = 0;
            contentLength = 0;
            return;
        }
        layouter.start();
        List<View> line = new ArrayList<>();
        List<Rect> lineRects = new ArrayList<>();
        for (int position = 0; position < count; position++) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            if (!layouter.fits(width, height)) {
                placeLine(line, lineRects);
                layouter.nextLine();
            }
            lineRects.add(layouter.place(position, width, height));
            line.add(view);
        }
        placeLine(line, lineRects);
        contentLength = layouter.end();
        int max = Math.max(0, contentLength - visibleLength());
        scrollOffset = Math.min(scrollOffset, max);
        if (orientation == HORIZONTAL) {
            offsetChildrenVertical(-scrollOffset);
        } else {
            offsetChildrenHorizontal(-scrollOffset);
        }
    }

    /** Lays out one full line; items are centred across the line's thickness. */
    private void placeLine(List<View> line, List<Rect> rects) {
        int thickness = layouter.lineThickness;
        boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        for (int i = 0; i < line.size(); i++) {
            Rect r = rects.get(i);
            if (orientation == HORIZONTAL) {
                int shift = (thickness - r.height()) / 2;
                int left = r.left;
                int right = r.right;
                if (rtl) {
                    left = getWidth() - r.right;
                    right = getWidth() - r.left;
                }
                layoutDecoratedWithMargins(line.get(i), left, r.top + shift, right, r.bottom + shift);
            } else {
                int shift = (thickness - r.width()) / 2;
                layoutDecoratedWithMargins(line.get(i), r.left + shift, r.top, r.right + shift, r.bottom);
            }
        }
        line.clear();
        rects.clear();
    }

    private int visibleLength() {
        return orientation == HORIZONTAL ? getHeight() : getWidth();
    }

    private int scrollBy(int delta) {
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        int max = Math.max(0, contentLength - visibleLength());
        int target = Math.max(0, Math.min(max, scrollOffset + delta));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int consumed = scrollBy(dy);
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int consumed = scrollBy(dx);
        offsetChildrenHorizontal(-consumed);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (getPosition(child) == position) {
                int start = orientation == HORIZONTAL
                        ? getDecoratedTop(child) - getPaddingTop()
                        : getDecoratedLeft(child) - getPaddingLeft();
                scrollOffset = Math.max(0, scrollOffset + start);
                requestLayout();
                return;
            }
        }
    }

    /**
     * Walks the items in adapter order and gives each its place: along the current line while it
     * fits between the borders, else at the start of the next line.
     */
    private final class Layouter implements ILayouter {
        private int lineStart;      // offset of the current line across the lines
        private int cursor;         // offset of the next item along the current line
        private int lineThickness;  // thickness of the current line
        private int placedInLine;
        private int position = -1;
        private final Rect current = new Rect();

        void start() {
            lineStart = orientation == HORIZONTAL ? getPaddingTop() : getPaddingLeft();
            cursor = orientation == HORIZONTAL ? getPaddingLeft() : getPaddingTop();
            lineThickness = 0;
            placedInLine = 0;
            position = -1;
            current.setEmpty();
        }

        boolean fits(int width, int height) {
            if (placedInLine == 0) {
                return true;
            }
            return orientation == HORIZONTAL
                    ? cursor + width <= rightBorder()
                    : cursor + height <= bottomBorder();
        }

        void nextLine() {
            lineStart += lineThickness;
            cursor = orientation == HORIZONTAL ? getPaddingLeft() : getPaddingTop();
            lineThickness = 0;
            placedInLine = 0;
        }

        Rect place(int adapterPosition, int width, int height) {
            position = adapterPosition;
            if (orientation == HORIZONTAL) {
                current.set(cursor, lineStart, cursor + width, lineStart + height);
                cursor += width;
                lineThickness = Math.max(lineThickness, height);
            } else {
                current.set(lineStart, cursor, lineStart + width, cursor + height);
                cursor += height;
                lineThickness = Math.max(lineThickness, width);
            }
            placedInLine++;
            return new Rect(current);
        }

        /** Returns the content length along the scrolling axis. */
        int end() {
            return lineStart + lineThickness
                    + (orientation == HORIZONTAL ? getPaddingBottom() : getPaddingRight());
        }

        @Override
        public int viewLeft() {
            return current.left;
        }

        @Override
        public int viewTop() {
            return current.top;
        }

        @Override
        public int viewRight() {
            return current.right;
        }

        @Override
        public int viewBottom() {
            return current.bottom;
        }

        @Override
        public int widthOffset() {
            return current.width();
        }

        @Override
        public int heightOffset() {
            return current.height();
        }

        @Override
        public int leftBorder() {
            return getPaddingLeft();
        }

        @Override
        public int topBorder() {
            return getPaddingTop();
        }

        @Override
        public int rightBorder() {
            return getWidth() - getPaddingRight();
        }

        @Override
        public int bottomBorder() {
            return getHeight() - getPaddingBottom();
        }

        @Override
        public int currentPosition() {
            return position;
        }

        @Override
        public int viewCount() {
            return placedInLine;
        }
    }

    public static class Builder {
        private int orientation = HORIZONTAL;

        /** HORIZONTAL (rows) or VERTICAL (columns). */
        public Builder setOrientation(int orientation) {
            if (orientation != HORIZONTAL && orientation != VERTICAL) {
                throw new IllegalArgumentException("orientation must be HORIZONTAL or VERTICAL");
            }
            this.orientation = orientation;
            return this;
        }

        public ChipsLayoutManager build() {
            return new ChipsLayoutManager(orientation);
        }
    }
}
