/*
 * Draws one short line per adapter item, centred in a strip reserved below each item, and
 * highlights the line of the first visible item. During a swipe the highlight is split between the
 * tail of the current line and the head of the next, in proportion to interpolated scroll
 * progress. The inactive lines are drawn first and the active line over them with one shared
 * Paint. Both draw methods read the lineLength field that onDrawOver sets just before calling
 * them.
 */
package com.lorrovia.androidapp.core;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MinWidthLineIndicatorDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint;
    private final Interpolator interpolator;
    private final int bottomMargin;
    private final float strokeWidth;
    private final int activeColor;
    private final int inactiveColor;
    /**
     * Rewritten only when there are more than seven items. At seven or fewer it keeps whatever
     * value the last pass left.
     */
    private float lineLength;
    private final float spacing;
    private static final float displayDensity = Resources.getSystem().getDisplayMetrics().density;

    public MinWidthLineIndicatorDecoration() {
        activeColor = 0x9928A745;
        inactiveColor = 0x99D6D6D6;
        bottomMargin = (int) (16 * displayDensity);
        strokeWidth = 2 * displayDensity;
        lineLength = 16 * displayDensity;
        spacing = 4 * displayDensity;

        interpolator = new AccelerateDecelerateInterpolator();

        paint = new Paint();
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Adds bottomMargin (16 dp) below each item, and the lines are drawn in the middle of that
        // strip.
        outRect.bottom = bottomMargin;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        final int itemCount = parent.getAdapter().getItemCount();

        if (itemCount > 7) {
            // Integer division, floored at 8 dp. At density 2 on a 1080 px view, 20 items give
            // 1080 / 25 = 43 px, and 100 items give 10 px, which is raised to 16.
            lineLength = Math.max(8 * displayDensity, parent.getWidth() / (itemCount + 5));
        }

        // center horizontally, calculate width and subtract half from center
        final float totalLineLength = lineLength * itemCount;
        final float paddingBetweenItems = Math.max(0, itemCount - 1) * spacing;
        final float indicatorTotalWidth = totalLineLength + paddingBetweenItems;
        // Example at density 2 with five 32 px lines: 160 + 4 × 8 = 192 px wide, so the row starts
        // at 444 on a 1080 px view.
        final float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;
        final float indicatorPosY = parent.getHeight() - (bottomMargin / 2F);

        drawInactiveLines(c, indicatorStartX, indicatorPosY, itemCount);

        // find active page (which should be highlighted)
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

        // This is the leftmost item with any part on screen, so it stays active until it has
        // scrolled fully off.
        final int activePosition = layoutManager.findFirstVisibleItemPosition();
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        // find offset of active page (if the user is scrolling)
        final View activeChild = layoutManager.findViewByPosition(activePosition);
        if (activeChild == null) {
            return;
        }
        final int left = activeChild.getLeft();
        final int width = activeChild.getWidth();

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        final float progress = interpolator.getInterpolation(left * -1 / (float) width);

        // Example: a 1000 px item scrolled 250 px left gives 0.25, which the accelerate-decelerate
        // curve maps to about 0.15.
        drawActiveLine(c, indicatorStartX, indicatorPosY, activePosition, progress, itemCount);

    }

    private void drawInactiveLines(Canvas canvas, float indicatorStartX, float indicatorPosY, int itemCount) {
        // draw the line for every item
        paint.setColor(inactiveColor);

        float rowWidth = lineLength + spacing;
        float start = indicatorStartX;

        for (int i = 0; i < itemCount; i++) {
            canvas.drawLine(start, indicatorPosY, start + lineLength, indicatorPosY, paint);
            start += rowWidth;
        }
    }

    private void drawActiveLine(Canvas canvas, float indicatorStartX, float indicatorPosY, int highlightPosition, float progress, int itemCount) {
        // width of item indicator including padding
        paint.setColor(activeColor);

        float rowWidth = lineLength + spacing;

        // Exactly zero only when the child's left edge is at 0.
        if (progress == 0F) {
            // no swipe, draw a normal indicator
            float highlightStart = indicatorStartX + (rowWidth * highlightPosition);
            canvas.drawLine(highlightStart, indicatorPosY, highlightStart + lineLength, indicatorPosY, paint);
        } else {
            float highlightStart = indicatorStartX + (rowWidth * highlightPosition);

            // With a 32 px line and progress 0.5 this is 16 px: pixels 16–32 of the current line
            // and 0–16 of the next are highlighted.
            float partialLength = lineLength * progress;

            // draw the cut off highlight
            canvas.drawLine(highlightStart + partialLength, indicatorPosY, highlightStart + lineLength, indicatorPosY, paint);

            // draw the highlight overlapping to the next item as well
            if (highlightPosition < itemCount - 1) {
                // On the last item there is no next line, so only the shrinking remainder is
                // drawn.
                highlightStart += rowWidth;
                canvas.drawLine(highlightStart, indicatorPosY, highlightStart + partialLength, indicatorPosY, paint);
            }
        }

    }
}
