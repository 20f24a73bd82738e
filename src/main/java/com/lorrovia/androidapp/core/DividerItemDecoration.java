/*
 * Draws thin divider lines, each optionally followed by a one-pixel shadow line, between the items
 * of a RecyclerView that uses a LinearLayoutManager, and reserves one or two pixels before each
 * item for them. getItemOffsets opens the gap before every item after the first, while onDrawOver
 * paints over the children and asks the three overridable shouldDraw methods which dividers to
 * show. Line and shadow colours are fixed in the constructor; setInsets shortens every divider
 * along its length but does not change the reserved gap. Both callbacks throw
 * IllegalStateException when the layout manager is not a LinearLayoutManager.
 */
package com.lorrovia.androidapp.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Context context;
    /**
     * Both paints stroke 1 pixel wide, the width getItemOffsets allows for each drawn line.
     */
    private final Paint linePaint;
    private final Paint shadowPaint;

    /**
     * Insets in pixels, written only by setInsets; both start at 0, so dividers run the full
     * padded width or height.
     */
    private int startInset = 0;
    private int endInset = 0;

    /**
     * spacingEnabled false stops getItemOffsets from reserving any gap; singleLine true drops the
     * shadow line and shrinks that gap to 1 pixel.
     */
    private boolean spacingEnabled = true;
    private boolean singleLine = false;

    public DividerItemDecoration(Context context, int lineColor, int shadowColor) {
        // Keeps the application context, which setInsets needs for the dp-to-pixel conversion.
        this.context = context.getApplicationContext();
        // Prepare the drawing rules to draw lines
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1f);
        linePaint.setColor(lineColor);

        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setStrokeWidth(1f);
        shadowPaint.setColor(shadowColor);
    }

    /**
     * Subclasses override these three hooks to choose dividers before item 0, after the last item,
     * and between items; by default only the in-between dividers draw.
     */
    public boolean shouldDrawFirst() {
        return false;
    }

    public boolean shouldDrawLast() {
        return false;
    }

    /**
     * Receives the adapter positions of the items before and after the divider, e.g. (2, 3) for
     * the line above item 3.
     */
    public boolean shouldDrawBetween(int dividerIndex, int viewIndex) {
        return true;
    }

    /**
     * GridLayoutManager passes this check because it extends LinearLayoutManager; any other
     * manager throws.
     */
    private boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            throw new IllegalStateException("LinearLayoutManager is required.");
        }
        return ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.VERTICAL;
    }

    /**
     * Indents the dividers.
     *
     * @param start The number of dp from the start of the list to offset.
     * @param end The number of dp from the end of the list to offset
     */
    public void setInsets(float start, float end) {
        // Negative results are clamped to 0; the insets only shorten the lines drawn in
        // onDrawOver.
        this.startInset = Math.max(0, DialogUtils.dpToPx(context, start));
        this.endInset = Math.max(0, DialogUtils.dpToPx(context, end));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int itemPosition = parent.getChildAdapterPosition(view);
        // Position 0 and NO_POSITION (-1) get no gap, so only items with a predecessor are pushed
        // away from it.
        if (itemPosition < 1 || !spacingEnabled) {
            return;
        }

        if (isVertical(parent)) {
            outRect.top = singleLine ? 1 : 2; // 2px to include shadow
        } else {
            outRect.left = singleLine ? 1 : 2; // 2px to include shadow
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Drawing here, after the children, puts the dividers on top of item content; nothing is
        // drawn without an adapter or items.
        super.onDrawOver(c, parent, state);

        final RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }

        int itemCount = adapter.getItemCount();
        if (itemCount < 1) {
            return;
        }

        final int spanStart;
        int linePos;
        int shadowPos;
        final int spanEnd;
        boolean drawFirst, drawLast;
        View child;
        int itemPosition;

        // spanStart and spanEnd are the divider's start and end across the list, shrunk by the
        // padding and insets.
        if (isVertical(parent)) {
            // Dividers span the width of this recycler view.
            spanStart = parent.getPaddingLeft() + startInset;
            // Example: width 1080, padding 16 on each side, insets 32 and 0 give a line from x =
            // 48 to x = 1064.
            spanEnd = parent.getWidth() - parent.getPaddingRight() - endInset;

            final int count = parent.getChildCount();
            // Only refreshed when a leading divider is drawn
            int bottomMargin = 0;
            for (int i = 0; i < count; i++) {
                child = parent.getChildAt(i);

                itemPosition = parent.getChildAdapterPosition(child);
                if (RecyclerView.NO_POSITION == itemPosition) {
                    continue;
                }

                int margin = 0;
                drawFirst = (itemPosition == 0 && shouldDrawFirst()) ||
                        (itemPosition > 0 && shouldDrawBetween(itemPosition - 1, itemPosition));
                drawLast = itemPosition == itemCount - 1 && shouldDrawLast();

                // A leading divider sits just above the child's top margin: top 200 with topMargin
                // 8 puts the line at y = 192 and the shadow at y = 193.
                if (drawFirst) {
                    ViewGroup.LayoutParams param = child.getLayoutParams();
                    if (param instanceof ViewGroup.MarginLayoutParams) {
                        margin = ((ViewGroup.MarginLayoutParams) param).topMargin;
                        // bottomMargin is kept for the trailing divider below, so it carries over
                        // from the last child that had a leading divider, or stays 0 if none had.
                        bottomMargin = ((ViewGroup.MarginLayoutParams) param).bottomMargin;
                    } else {
                        bottomMargin = 0;
                    }

                    linePos = child.getTop() - margin;
                    shadowPos = linePos + 1;

                    c.drawLine(spanStart, linePos, spanEnd, linePos, linePaint);
                    if (!singleLine) {
                        c.drawLine(spanStart, shadowPos, spanEnd, shadowPos, shadowPaint);
                    }
                }

                if (drawLast) {
                    // The trailing divider sits below the bottom margin, and only appears after
                    // the final adapter item when shouldDrawLast is overridden.
                    linePos = child.getBottom() + bottomMargin;
                    shadowPos = linePos + 1;

                    c.drawLine(spanStart, linePos, spanEnd, linePos, linePaint);
                    if (!singleLine) {
                        c.drawLine(spanStart, shadowPos, spanEnd, shadowPos, shadowPaint);
                    }
                }
            }
        } else {
            // Dividers span the height of this recycler view.
            spanStart = parent.getPaddingTop() + startInset;
            spanEnd = parent.getHeight() - parent.getPaddingBottom() - endInset;

            final int count = parent.getChildCount();
            // Only refreshed when a leading divider is drawn
            int rightMargin = 0;
            for (int i = 0; i < count; i++) {
                child = parent.getChildAt(i);

                // No NO_POSITION skip here; a -1 position makes both drawFirst and drawLast false,
                // since itemCount is at least 1.
                itemPosition = parent.getChildAdapterPosition(child);

                int margin = 0;
                drawFirst = (itemPosition == 0 && shouldDrawFirst()) ||
                        (itemPosition > 0 && shouldDrawBetween(itemPosition - 1, itemPosition));
                drawLast = itemPosition == itemCount - 1 && shouldDrawLast();

                if (drawFirst) {
                    ViewGroup.LayoutParams param = child.getLayoutParams();
                    if (param instanceof ViewGroup.MarginLayoutParams) {
                        margin = ((ViewGroup.MarginLayoutParams) param).leftMargin;
                        rightMargin = ((ViewGroup.MarginLayoutParams) param).rightMargin;
                    } else {
                        rightMargin = 0;
                    }

                    // Horizontal lists mirror the vertical case on the x axis: left 300 with
                    // leftMargin 4 draws the line at x = 296 and the shadow at x = 297.
                    linePos = child.getLeft() - margin;
                    shadowPos = linePos + 1;

                    c.drawLine(linePos, spanStart, linePos, spanEnd, linePaint);
                    if (!singleLine) {
                        c.drawLine(shadowPos, spanStart, shadowPos, spanEnd, shadowPaint);
                    }
                }

                if (drawLast) {
                    linePos = child.getRight() + rightMargin;
                    shadowPos = linePos + 1;

                    c.drawLine(linePos, spanStart, linePos, spanEnd, linePaint);
                    if (!singleLine) {
                        c.drawLine(shadowPos, spanStart, shadowPos, spanEnd, shadowPaint);
                    }
                }
            }
        }
    }
}
