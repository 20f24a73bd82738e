/*
 * Draws a three-slot dot indicator near the bottom-right of a horizontal RecyclerView and fades
 * each visible child by its distance from the horizontal centre. On every draw pass, onDrawOver
 * takes the first visible position from the LinearLayoutManager and maps it to a slot: 0 for the
 * first item, the last item's position capped at 2 for the last item, and 1 for any other. It
 * draws the inactive dots, then the active dot with the same Paint, and sets child alpha last. The
 * adapter and the LinearLayoutManager are read without a null check, so both must be attached.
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

public class CarouselAlphaIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * Shared by both draw methods, and each one sets its colour first. The active dot is drawn
     * after the inactive ones, so it paints over them.
     */
    private final Paint paint;
    private final Interpolator interpolator;
    private final int bottomMargin;
    private final float strokeWidth;
    private final int activeColor;
    private final int inactiveColor;
    private final float dotSize;
    private final float dotSpacing;
    /**
     * Read once when the class loads. Multiplying a dp value by it gives pixels, e.g. 4 dp is 8 px
     * at density 2.
     */
    private static final float displayDensity = Resources.getSystem().getDisplayMetrics().density;

    public CarouselAlphaIndicatorDecoration() {
        // The 0x99 alpha byte is 153 of 255, so both colours are about 60% opaque.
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
     * Reserves no space around items, so the dots are painted over the lower part of the item
     * content.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int itemCount = parent.getAdapter().getItemCount();

        final int visibleLimitSize = 3;
        final int numPlaces = itemCount < visibleLimitSize ? itemCount : visibleLimitSize;
        final float totalLength = dotSize * visibleLimitSize;
        final float sidePadding = 15 * displayDensity;
        final float totalSpacingLength = Math.max(0, numPlaces - 1) * dotSpacing;
        final float indicatorTotalWidth = totalLength + sidePadding + totalSpacingLength;

        // At density 2 the width is 24 + 30 + 8 = 62 px for three places, so the row starts 124 px
        // left of the right edge, at 956 on a 1080 px view.
        final float indicatorStartX = (parent.getWidth() - (indicatorTotalWidth * 2));
        final float indicatorPosY = parent.getHeight() - (dotSize/2) - (14 * displayDensity);

        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

        final int activePosition = layoutManager.findFirstVisibleItemPosition();
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        // Find offset of active page (if the user is scrolling)
        final View activeChild = layoutManager.findViewByPosition(activePosition);
        if (activeChild == null) {
            return;
        }
        final int left = activeChild.getLeft();
        final int width = activeChild.getWidth();

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        final float progress = interpolator.getInterpolation(left * -1 / (float) width);

        // With one item nothing is drawn, and child alpha stays as the previous pass left it.
        if (itemCount == 1) { return; }

        if ((activePosition == 0) || (activePosition == itemCount - 1)) {
            // The first item gives slot 0. The last gives min(position, 2), so slot 1 with two
            // items and slot 2 with five.
            final int effectiveActivePosition = activePosition < (visibleLimitSize - 1) ? activePosition : (visibleLimitSize - 1);

            drawInactiveIndicators(c, indicatorStartX, indicatorPosY, numPlaces, effectiveActivePosition);

            drawActiveIndicator(c, indicatorStartX, indicatorPosY, effectiveActivePosition, progress, numPlaces);
        } else {
            drawInactiveIndicators(c, indicatorStartX, indicatorPosY, numPlaces, 1);

            drawActiveIndicator(c, indicatorStartX, indicatorPosY, 1, progress, numPlaces);
        }

        // fade children by their distance from the center
        fadeChildrenByPosition(parent);
    }

    /**
     * Skips the active slot and adds a raw 4 px, not scaled by density, so every dot after it sits
     * 4 px further right.
     */
    private void drawInactiveIndicators(Canvas canvas, float indicatorStartX, float indicatorPosY,
                                        int numPlaces, int activePosition) {
        // draw a dot for every place except the active one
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

    /**
     * The rectangle runs from the slot x to x + dotSize with corner radius dotSize / 2. That gives
     * a disc whose left edge, not its centre, is at the slot x.
     */
    private void drawActiveIndicator(Canvas canvas, float indicatorStartX, float indicatorPosY,
                                     int highlightPosition, float progress, int numPlaces) {

        paint.setColor(activeColor);

        float rowWidth = dotSize + dotSpacing;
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
            // Example: on a 1080 px view the centre is 540. A child centred at 270 gets fadeBy 0.5
            // and alpha 0.5, and one centred at 0 or 1080 gets alpha 0.
            final float fadeBy = Math.min(Math.abs((float) (centerX - childCenterX)) / centerX, 1f);
            final float alpha = 1 - fadeBy;
            child.setAlpha(alpha);
        }
    }
}
