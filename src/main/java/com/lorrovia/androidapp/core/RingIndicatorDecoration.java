/*
 * Draws a three-slot indicator near the bottom-right of the list: a short horizontal bar marks the
 * slot of the first visible item, and stroked dots fill the other two. The first visible position
 * maps to slot 0 for the first item, the last position capped at 2 for the last item, and slot 1
 * for any other, so a single item shows slot 0. The bar is drawn only when progress is exactly 0,
 * meaning the first visible item's left edge is at 0. During a swipe only the dots appear.
 * getItemOffsets adds a 16 dp strip below each item.
 */
package com.lorrovia.androidapp.core;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RingIndicatorDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint;
    private final Interpolator interpolator;
    private final int bottomMargin;
    private final float strokeWidth;
    private final int activeColor;
    private final int inactiveColor;
    private final float dotSize;
    private final float dotSpacing;
    private static final float displayDensity = Resources.getSystem().getDisplayMetrics().density;

    public RingIndicatorDecoration() {
        activeColor = 0x99000000;
        inactiveColor = 0x33000000;
        bottomMargin = (int) (16 * displayDensity);
        strokeWidth = 4 * displayDensity;
        dotSize = 2 * displayDensity;
        dotSpacing = 4 * displayDensity;

        interpolator = new AccelerateDecelerateInterpolator();

        paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        // A 4 dp stroke around a 1 dp radius turns each dot into a solid disc about 3 dp in
        // radius.
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = bottomMargin;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int itemCount = parent.getAdapter().getItemCount();

        final int visibleLimitSize = 2;
        final int numPlaces = Math.max(0, visibleLimitSize);
        final float totalLength = dotSize * 3;
        final float sidePadding = 5f * 4f;
        final float totalSpacingLength = numPlaces * dotSpacing;
        // At density 2 this is 12 + 20 + 16 = 48 px, so the row starts 124 px left of the right
        // edge.
        final float indicatorTotalWidth = totalLength + sidePadding + totalSpacingLength;

        final float indicatorStartX = (parent.getWidth() - ((indicatorTotalWidth * 2) + 28f));

        // Twice the margin up, which is 64 px at density 2. Dots and bar are then drawn 30 px
        // lower, 34 px above the bottom.
        final float indicatorPosY = parent.getHeight() - (bottomMargin * 2f);

        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

        final int activePosition = layoutManager.findFirstVisibleItemPosition();
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        final View activeChild = layoutManager.findViewByPosition(activePosition);
        if (activeChild == null) {
            return;
        }
        final int left = activeChild.getLeft();
        final int width = activeChild.getWidth();

        final int right = activeChild.getRight();

        final float progress = interpolator.getInterpolation(left * -1 / (float) width);

        if ((activePosition == 0) || (activePosition == itemCount - 1)) {
            // The cap is visibleLimitSize itself, 2. One item is both first and last, so it lands
            // here at slot 0.
            final int effectiveActivePosition = activePosition < visibleLimitSize ? activePosition : (visibleLimitSize);

            drawActiveRing(c, indicatorStartX, indicatorPosY, effectiveActivePosition, progress);
            drawInactiveDots(c, indicatorStartX, indicatorPosY, 3, effectiveActivePosition);
        } else {
            drawInactiveDots(c, indicatorStartX, indicatorPosY, 3, 1);
            drawActiveRing(c, indicatorStartX, indicatorPosY, 1, progress);
        }
    }

    /**
     * Example at density 2 (rowWidth 12) with active slot 1 and start S: the slot before gets a
     * dot at S + 5, the active slot only shifts, and the slot after jumps 30 px to a dot at S +
     * 63.
     */
    private void drawInactiveDots(Canvas canvas, float indicatorStartX, float indicatorPosY,
                                  int numPlaces, int activePosition) {
        paint.setColor(inactiveColor);

        float rowWidth = dotSize + dotSpacing;
        float start = indicatorStartX;

        for (int i = 0; i < numPlaces; i++) {
            if (activePosition == i) {
                start += (4f);
            } else if (activePosition + 1 == i) {
                start += (30f);
                canvas.drawCircle(start, indicatorPosY + (30f), dotSize / 2, paint);
            } else if (activePosition - 1 == i) {
                start += (5f);
                canvas.drawCircle(start, indicatorPosY + (30f), dotSize / 2, paint);
            } else {
                // Neither the active slot nor a neighbour: the dot is drawn 4 px right of the
                // running x without advancing it. With active slot 0 this is the third dot, at S +
                // 62.
                canvas.drawCircle(start + (4f), indicatorPosY + (30f), dotSize / 2, paint);
            }
            start += rowWidth;
        }
    }

    /**
     * Sets a round cap on the shared Paint, and later dot draws keep it.
     */
    private void drawActiveRing(Canvas canvas, float indicatorStartX, float indicatorPosY, int highlightPosition, float progress) {
        paint.setColor(activeColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);

        float rowWidth = dotSize + dotSpacing;

        if (progress == 0F) {
            // With active slot 1 at density 2, the bar runs from S + 22 to S + 41, between the
            // dots at S + 5 and S + 63.
            float highlightStart = indicatorStartX + (+10) + (rowWidth * highlightPosition);

            int lineWidth = 15;

            // For the line part
            canvas.drawLine(highlightStart, indicatorPosY + (lineWidth * 2), highlightStart + dotSize + lineWidth, indicatorPosY + (lineWidth * 2), paint);

            // transparent rounded rect above the line
            paint.setColor(Color.TRANSPARENT);
            // This leaves the Paint colour transparent. drawInactiveDots sets its own colour, so
            // dot drawing is unaffected.
            canvas.drawRoundRect(new RectF(
                    /*left*/ highlightStart,
                    /*top*/ indicatorPosY,
                    /*right*/ (highlightStart) + (dotSize) + (lineWidth),
                    /*bottom*/  indicatorPosY), 50, 50, paint);
        }
    }
}
