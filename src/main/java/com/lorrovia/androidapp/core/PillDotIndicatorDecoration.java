/*
 * Draws a three-slot dot indicator at the left edge near the bottom of a horizontal RecyclerView
 * and fades each visible child by its distance from the horizontal centre. The first visible
 * position picks the highlighted slot: 0 for the first item, the last item's position capped at 2
 * for the last item, and 1 for any other. Inactive dots are drawn first, then the active dot over
 * them with the same Paint, and child alpha is set last.
 */
package com.lorrovia.androidapp.core;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PillDotIndicatorDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint;
    private final Interpolator interpolator;
    private final int bottomMargin;
    private final float strokeWidth;
    private final int activeColor;
    private final int inactiveColor;
    private final float dotSize;
    private final float dotSpacing;
    /**
     * Captured once per class load. Every dp size is multiplied by it, e.g. 4 dp dots are 8 px
     * across at density 2.
     */
    private static final float displayDensity = Resources.getSystem().getDisplayMetrics().density;

    public PillDotIndicatorDecoration() {
        activeColor = 0x99FFFFFF;
        inactiveColor = 0x99D6D6D6;
        bottomMargin = (int) (8 * displayDensity);
        strokeWidth = 4 * displayDensity;
        dotSize = 4 * displayDensity;
        dotSpacing = 2 * displayDensity;

        interpolator = new AccelerateDecelerateInterpolator();

        paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    /**
     * No offsets, so the dots overlay the items instead of sitting in a reserved strip.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        final int itemCount = parent.getAdapter().getItemCount();
        final int visibleLimitSize = 3;
        final int numPlaces = itemCount < visibleLimitSize ? itemCount : visibleLimitSize;
        // Fixed in pixels, whatever the view width. At density 2, with no active slot before them,
        // the dot centres fall at −10, 2 and 14 px.
        final float indicatorStartX = -10;
        // The centre line is half a dot plus 14 dp above the bottom, which is 32 px at density 2.
        final float indicatorPosY = parent.getHeight() - (dotSize/2) - (14 * displayDensity);

        int activePosition;
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        activePosition = layoutManager.findFirstVisibleItemPosition();
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        final View activeChild = layoutManager.findViewByPosition(activePosition);
        if (activeChild == null) {
            return;
        }
        final int left = activeChild.getLeft();
        final int width = activeChild.getWidth();
        final float progress = interpolator.getInterpolation(left * -1 / (float) width);
        // Checked after the position lookups. With a single item nothing is drawn, and children
        // keep their last alpha.
        if (itemCount == 1) { return; }

        if ((activePosition == 0) || (activePosition == itemCount - 1)) {
            // For two items the last one maps to slot 1, and for five or more it maps to slot 2.
            final int effectiveActivePosition = activePosition < (visibleLimitSize - 1) ? activePosition : (visibleLimitSize - 1);

            drawInactiveIndicators(c, indicatorStartX, indicatorPosY, numPlaces, effectiveActivePosition);

            drawActiveIndicator(c, indicatorStartX, indicatorPosY, effectiveActivePosition, progress, numPlaces);
        } else {
            drawInactiveIndicators(c, indicatorStartX, indicatorPosY, numPlaces, 1);

            drawActiveIndicator(c, indicatorStartX, indicatorPosY, 1, progress, numPlaces);
        }

        fadeChildrenByPosition(parent);
    }

    /**
     * Each slot advances rowWidth (dot plus spacing). The active slot is left empty and pushes the
     * later dots 4 raw pixels further right.
     */
    private void drawInactiveIndicators(Canvas canvas, float indicatorStartX, float indicatorPosY,
                                        int numPlaces, int activePosition) {
        paint.setColor(inactiveColor);

        float rowWidth = dotSize + dotSpacing;
        float start = indicatorStartX;

        for (int i = 0; i < numPlaces; i++) {
            if (activePosition == i) {
                start += 4f;
            } else {
                canvas.drawCircle(start, indicatorPosY, dotSize / 2, paint);
            }
            start += rowWidth;
        }
    }

    private void drawActiveIndicator(Canvas canvas, float indicatorStartX, float indicatorPosY,
                                     int highlightPosition, float progress, int numPlaces) {

        paint.setColor(activeColor);

        float rowWidth = dotSize + dotSpacing;
        // Uses the same rowWidth step but not the 4 px shift. The active disc's left edge
        // therefore sits at the slot x, while inactive dots are centred on theirs.
        float start = indicatorStartX + (rowWidth * highlightPosition);

        RectF rectF = new RectF(start, indicatorPosY - (dotSize/2), start + dotSize, indicatorPosY + (dotSize/2));

        canvas.drawRoundRect(rectF, dotSize/2, dotSize/2, paint);
    }

    private void fadeChildrenByPosition(RecyclerView parent) {
        final LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        final int centerX = parent.getWidth() / 2;
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int childCenterX = (child.getLeft() + child.getRight()) / 2;
            // The distance between centres as a fraction of the half-width, capped at 1. A child
            // centred a quarter of the width from the centre ends at alpha 0.5.
            final float fadeBy = Math.min(Math.abs((float) (centerX - childCenterX)) / centerX, 1f);
            final float alpha = 1 - fadeBy;
            child.setAlpha(alpha);
        }
    }
}
