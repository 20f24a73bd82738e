package com.lorrovia.androidapp.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws one- or two-pixel divider lines between the items of a RecyclerView that uses a
 * LinearLayoutManager. Subclasses choose where lines go by overriding the draw* hooks.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Context mContext;
    private final Paint mPaint1;
    private final Paint mPaint2;
    private int mPadding1 = 0;
    private int mPadding2 = 0;
    private boolean mOffsetItems = true;
    private boolean mSingleColor = false;

    public DividerDecoration(final Context context,
                             @ColorInt int color1,
                             @ColorInt int color2) {
        // The application context is kept so the decoration holds no Activity; it is only used for
        // dp conversion.
        mContext = context.getApplicationContext();
        mPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint1.setStyle(Paint.Style.STROKE);
        mPaint1.setStrokeWidth(1.0f);
        mPaint1.setColor(color1);
        mPaint2.setStyle(Paint.Style.STROKE);
        mPaint2.setStrokeWidth(1.0f);
        mPaint2.setColor(color2);
    }

    public void setPaddingDp(float padding1, float padding2) {
        // Negative results are clamped to zero. Padding1 insets the start (left or top) of each
        // line and padding2 its end.
        mPadding1 = Math.max(0, UiUtils.dpToPixels(mContext, padding1));
        mPadding2 = Math.max(0, UiUtils.dpToPixels(mContext, padding2));
    }

    public void setOffsetItems(boolean offsetItems) {
        mOffsetItems = offsetItems;
    }

    public void setSingleColor(boolean single) {
        mSingleColor = single;
    }

    public boolean drawBeforeFirstItem() {
        return false;
    }

    public boolean drawAfterLastItem() {
        return false;
    }

    /**
     * Called for each visible item after the first, with the adapter positions of the pair.
     * Returning false leaves that gap without a line.
     */
    public boolean drawBetweenPositions(int prevPosition, int nextPosition) {
        return true;
    }

    /**
     * Drawn over the items, so item backgrounds cannot hide the lines.
     */
    @Override
    public void onDrawOver(@NonNull Canvas c,
                           @NonNull RecyclerView parent,
                           @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (null == adapter) {
            return;
        }
        int itemCount = adapter.getItemCount();
        // An empty adapter gets no lines at all.
        if (itemCount < 1) {
            return;
        }
        boolean vertical = isVertical(parent);
        if (vertical) {
            final int left = parent.getPaddingLeft() + mPadding1;
            final int right = parent.getWidth() - parent.getPaddingRight() - mPadding2;
            int rightMargin = 0;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int viewPosition = parent.getChildAdapterPosition(child);
                // Items without an adapter position, such as ones being removed, get no line.
                if (RecyclerView.NO_POSITION == viewPosition) {
                    continue;
                }
                // Position 0 has no predecessor, so only drawBeforeFirstItem decides whether it
                // gets a line above.
                boolean drawAbove = (0 == viewPosition && drawBeforeFirstItem())
                                    || (viewPosition > 0 && drawBetweenPositions(viewPosition - 1, viewPosition));
                boolean drawBelow = itemCount - 1 == viewPosition && drawAfterLastItem();
                // TODO Consider item padding?
                if (drawAbove) {
                    ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                    int topMargin = 0;
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        topMargin = ((ViewGroup.MarginLayoutParams) layoutParams).topMargin;
                        rightMargin = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
                    } else {
                        rightMargin = 0;
                    }
                    // The line sits at the outer edge of the child's top margin.
                    int top = child.getTop() - topMargin;
                    // The second colour goes one pixel below the first. With top at 100, the lines
                    // fall on rows 100 and 101, matching the two-pixel offset from getItemOffsets.
                    int offsetTop = top + 1;
                    c.drawLine(left, top, right, top, mPaint1);
                    if (!mSingleColor) {
                        c.drawLine(left, offsetTop, right, offsetTop, mPaint2);
                    }
                }
                if (drawBelow) {
                    int bottom = child.getBottom() + (child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                            ? ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).bottomMargin : 0);
                    int offsetBottom = bottom + 1;
                    c.drawLine(left, bottom, right, bottom, mPaint1);
                    if (!mSingleColor) {
                        c.drawLine(left, offsetBottom, right, offsetBottom, mPaint2);
                    }
                }
            }
        } else {
            // In horizontal mode the lines are vertical and span the padded height of the list.
            final int top = parent.getPaddingTop() + mPadding1;
            final int bottom = parent.getHeight() - parent.getPaddingBottom() - mPadding2;
            int rightMargin = 0;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int viewPosition = parent.getChildAdapterPosition(child);
                boolean drawLeft = (0 == viewPosition && drawBeforeFirstItem())
                                   || (viewPosition > 0 && drawBetweenPositions(viewPosition - 1, viewPosition));
                boolean drawRight = itemCount - 1 == viewPosition && drawAfterLastItem();
                // TODO Consider item padding?
                if (drawLeft) {
                    ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                    int leftMargin = 0;
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        leftMargin = ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin;
                        rightMargin = ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin;
                    } else {
                        rightMargin = 0;
                    }
                    int left = child.getLeft() - leftMargin;
                    int offsetLeft = left + 1;
                    c.drawLine(left, top, left, bottom, mPaint1);
                    if (!mSingleColor) {
                        c.drawLine(offsetLeft, top, offsetLeft, bottom, mPaint2);
                    }
                }
                if (drawRight) {
                    int right = child.getRight() + (child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                            ? ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).rightMargin : 0);
                    int offsetRight = right + 1;
                    c.drawLine(right, top, right, bottom, mPaint1);
                    if (!mSingleColor) {
                        c.drawLine(offsetRight, top, offsetRight, bottom, mPaint2);
                    }
                }
            }
        }
    }

    /**
     * Reserves space above, or left of, every item from position 1 on: one pixel in single-colour
     * mode and two otherwise. Position 0 and NO_POSITION (-1) get no offset. The space is reserved
     * even where drawBetweenPositions returns false.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position < 1 || !mOffsetItems) {
            return;
        }
        if (isVertical(parent)) {
            if (mSingleColor) {
                outRect.top = 1;
            } else {
                outRect.top = 2;
            }
        } else {
            if (mSingleColor) {
                outRect.left = 1;
            } else {
                outRect.left = 2;
            }
        }
    }

    /**
     * Both drawing and offsets depend on this. Any other layout manager, or none, throws
     * IllegalStateException.
     */
    private boolean isVertical(@NonNull RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return LinearLayoutManager.VERTICAL ==
                   ((LinearLayoutManager) layoutManager).getOrientation();
        }
        throw new IllegalStateException("LinearLayoutManager is required.");
    }
}
