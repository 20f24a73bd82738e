/*
 * Draws 1-pixel divider lines for a RecyclerView laid out by a LinearLayoutManager, with an
 * optional second line in another color one pixel further along. onDrawOver draws the lines over
 * the visible children. getItemOffsets reserves matching space so the lines do not cover item
 * content. Subclasses choose where lines appear by overriding drawBeforeFirstItem,
 * drawAfterLastItem and drawBetweenPositions. The setters change padding, spacing and line count,
 * and take effect on the next layout or draw pass. Orientation comes from isVertical, which throws
 * for any other layout manager.
 */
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

public class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Application context, used only to convert dp values in setPaddingDp.
     */
    private final Context mContext;
    private final Paint mLinePaint;
    /**
     * Paints the second line, one pixel after the main line, unless mSingleColor is set.
     */
    private final Paint mOffsetLinePaint;
    /**
     * Pixel insets from the start and end of each line, changed only through setPaddingDp.
     */
    private int mStartPadding = 0;
    private int mEndPadding = 0;
    /**
     * When true, getItemOffsets reserves space before every item after the first.
     */
    private boolean mOffsetItems = true;
    /**
     * When true, only the main line is drawn and 1 pixel is reserved instead of 2.
     */
    private boolean mSingleColor = false;

    public DividerDecoration(final Context context,
                             @ColorInt int lineColor,
                             @ColorInt int offsetLineColor) {
        mContext = context.getApplicationContext();
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mOffsetLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(1.0f);
        mLinePaint.setColor(lineColor);
        mOffsetLinePaint.setStyle(Paint.Style.STROKE);
        mOffsetLinePaint.setStrokeWidth(1.0f);
        mOffsetLinePaint.setColor(offsetLineColor);
    }

    /**
     * Converts both values from dp to pixels with the application context.
     */
    public void setPaddingDp(float startPaddingDp, float endPaddingDp) {
        // Negative results are clamped to zero. startPaddingDp insets the start (left or top)
        // of each line and endPaddingDp its end.
        mStartPadding = Math.max(0, UiUtils.dpToPixels(mContext, startPaddingDp));
        mEndPadding = Math.max(0, UiUtils.dpToPixels(mContext, endPaddingDp));
    }

    public void setOffsetItems(boolean offsetItems) {
        mOffsetItems = offsetItems;
    }

    public void setSingleColor(boolean single) {
        mSingleColor = single;
    }

    /**
     * Hook that subclasses can override to draw a leading line before position 0; the default
     * draws none.
     */
    public boolean drawBeforeFirstItem() {
        return false;
    }

    public boolean drawAfterLastItem() {
        return false;
    }

    /**
     * Default draws a line before every item after the first; onDrawOver always passes
     * prevPosition as nextPosition - 1.
     */
    public boolean drawBetweenPositions(int prevPosition, int nextPosition) {
        return true;
    }

    /**
     * Runs after the children are drawn, so the lines appear over them, and it draws nothing when
     * there is no adapter or no items. Only attached children are visited, so lines exist only for
     * items on screen.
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
        if (itemCount < 1) {
            return;
        }
        boolean vertical = isVertical(parent);
        if (vertical) {
            final int left = parent.getPaddingLeft() + mStartPadding;
            final int right = parent.getWidth() - parent.getPaddingRight() - mEndPadding;
            int rightMargin = 0;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int viewPosition = parent.getChildAdapterPosition(child);
                // Children being removed or not yet bound have no adapter position and cannot be
                // matched to a line, so they are skipped.
                if (RecyclerView.NO_POSITION == viewPosition) {
                    continue;
                }
                // For example, the child at position 3 gets a line above it when
                // drawBetweenPositions(2, 3) returns true.
                boolean drawAbove = (0 == viewPosition && drawBeforeFirstItem())
                                    || (viewPosition > 0 && drawBetweenPositions(viewPosition - 1, viewPosition));
                // Only the last adapter item can get a trailing line, and only while it is on
                // screen.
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
                    // Lines sit at the outer edge of the top margin. For a child with top 100 and
                    // topMargin 8, the main line is at y 92 and the offset line at y 93, which
                    // fills the 2 pixels reserved by getItemOffsets.
                    int top = child.getTop() - topMargin;
                    int offsetTop = top + 1;
                    c.drawLine(left, top, right, top, mLinePaint);
                    if (!mSingleColor) {
                        c.drawLine(left, offsetTop, right, offsetTop, mOffsetLinePaint);
                    }
                }
                if (drawBelow) {
                    // Adding the bottom margin places the trailing line below the margin rather
                    // than against the view.
                    int bottom = child.getBottom() + (child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                            ? ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).bottomMargin : 0);
                    int offsetBottom = bottom + 1;
                    c.drawLine(left, bottom, right, bottom, mLinePaint);
                    if (!mSingleColor) {
                        c.drawLine(left, offsetBottom, right, offsetBottom, mOffsetLinePaint);
                    }
                }
            }
        } else {
            // In horizontal lists the lines are vertical and span the height inside the parent
            // padding and the start/end insets.
            final int top = parent.getPaddingTop() + mStartPadding;
            final int bottom = parent.getHeight() - parent.getPaddingBottom() - mEndPadding;
            int rightMargin = 0;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                // NO_POSITION is -1, which fails every test below, so such children draw nothing
                // here even without an explicit skip.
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
                    // For a child with left 50 and leftMargin 4, the main line is at x 46 and the
                    // offset line at x 47.
                    int left = child.getLeft() - leftMargin;
                    int offsetLeft = left + 1;
                    c.drawLine(left, top, left, bottom, mLinePaint);
                    if (!mSingleColor) {
                        c.drawLine(offsetLeft, top, offsetLeft, bottom, mOffsetLinePaint);
                    }
                }
                if (drawRight) {
                    int right = child.getRight() + (child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                            ? ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).rightMargin : 0);
                    int offsetRight = right + 1;
                    c.drawLine(right, top, right, bottom, mLinePaint);
                    if (!mSingleColor) {
                        c.drawLine(offsetRight, top, offsetRight, bottom, mOffsetLinePaint);
                    }
                }
            }
        }
    }

    /**
     * A position below 1 covers both the first item and NO_POSITION, and these get no inset. Other
     * items are pushed down or right by the number of lines drawn before them. The trailing line
     * and any line before the first item get no reserved space.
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
     * Throws IllegalStateException for any other layout manager, or none, so both drawing and
     * offsets need a LinearLayoutManager.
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
