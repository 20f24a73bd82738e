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

/**
 * Draws one short line per item, centred near the bottom, plus a highlight that slides from one
 * line into the next during a swipe.
 */
public class LineIndicatorDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint;
    private final Interpolator interpolator;
    private final int bottomMargin;
    private final float strokeWidth;
    private final int activeColor;
    private final int inactiveColor;
    /**
     * Not final because onDrawOver shortens it above seven items. It returns to the default length
     * at seven items or fewer.
     */
    private float lineLength;
    private final float spacing;
    private static final float displayDensity = Resources.getSystem().getDisplayMetrics().density;

    public LineIndicatorDecoration() {
        activeColor = 0x99333333;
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
        // Reserves bottomMargin under each item as room for the row of lines.
        outRect.bottom = bottomMargin;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int itemCount = parent.getAdapter().getItemCount();

        if (itemCount > 7) {
            // Integer division. Example: width 1080 with 13 items gives 1080 / 18 = 60 px per
            // line.
            lineLength = parent.getWidth() / (itemCount + 5);
        } else {
            lineLength = 16 * displayDensity;
        }

        // center horizontally, calculate width and subtract half from center
        float totalLength = lineLength * itemCount;
        float paddingBetweenItems = Math.max(0, itemCount - 1) * spacing;
        float indicatorTotalWidth = totalLength + paddingBetweenItems;
        // Example at density 2 with 5 items: 160 of lines and 32 of spacing make 192, so the row
        // starts at (1080 - 192) / 2 = 444.
        float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;

        // center vertically in the allotted space
        float indicatorPosY = parent.getHeight() - (bottomMargin / 2f);

        // Drawn before the position check, so the inactive lines show even when no active position
        // is reported.
        drawInactiveLines(c, indicatorStartX, indicatorPosY, itemCount);

        // find active page (which should be highlighted)
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

        int activePosition = layoutManager.findFirstVisibleItemPosition();
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        // find offset of active page (if the user is scrolling)
        final View activeChild = layoutManager.findViewByPosition(activePosition);
        if (activeChild == null) {
            return;
        }
        int left = activeChild.getLeft();
        int width = activeChild.getWidth();

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        float progress = interpolator.getInterpolation(left * -1 / (float) width);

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

        // Progress is exactly 0 only while the active child's left edge sits at 0.
        if (progress == 0F) {
            // no swipe, draw a normal indicator
            float highlightStart = indicatorStartX + (rowWidth * highlightPosition);
            canvas.drawLine(highlightStart, indicatorPosY, highlightStart + lineLength, indicatorPosY, paint);
        } else {
            float highlightStart = indicatorStartX + (rowWidth * highlightPosition);

            // Example: lineLength 32 and progress 0.25 keep the last 24 px lit on the current line
            // and light the first 8 px of the next.
            float partialLength = lineLength * progress;

            // draw the cut off highlight
            canvas.drawLine(highlightStart + partialLength, indicatorPosY, highlightStart + lineLength, indicatorPosY, paint);

            // draw the highlight overlapping to the next item as well
            if (highlightPosition < itemCount - 1) {
                highlightStart += rowWidth;
                canvas.drawLine(highlightStart, indicatorPosY, highlightStart + partialLength, indicatorPosY, paint);
            }
        }

    }
}
