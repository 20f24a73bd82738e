/*
 * Draws one line per adapter item, centred horizontally 15 dp above the bottom of the
 * RecyclerView, and highlights the line of the first visible item. During a swipe the highlight is
 * split between the tail of the current line and the head of the next, in proportion to
 * interpolated scroll progress. onDrawOver recomputes the lineLength field on every pass before
 * the two draw methods read it. No space is reserved, so the lines overlay the items.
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

public class ThinLineIndicatorDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint;
    private final Interpolator interpolator;
    private final int bottomMargin;
    private final float strokeWidth;
    private final int activeColor;
    private final int inactiveColor;
    private float lineLength;
    private final float spacing;
    /**
     * Per-instance copy of the system display density, read in the constructor. Every dp size here
     * is multiplied by it.
     */
    private final float density;

    public ThinLineIndicatorDecoration() {
        activeColor = 0x99FFFFFF;
        inactiveColor = 0x99D6D6D6;
        density = Resources.getSystem().getDisplayMetrics().density;
        // Not reserved as space. It only sets the indicator height, with half of it above the
        // bottom edge.
        bottomMargin = (int) (30 * density);
        strokeWidth = 2 * density;
        lineLength = 16 * density;
        spacing = 4 * density;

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
        // The base call yields an empty rect, so items get no extra space.
        outRect.top = 0;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int itemCount = parent.getAdapter().getItemCount();

        // center horizontally, calculate width and subtract half from center
        if (itemCount > 7) {
            // Integer division. Example: width
            // 1080 with 10 items gives 72 px.
            lineLength = parent.getWidth() / (itemCount + 5);
        } else {
            // Reset on each pass, so shrinking the list back to seven or fewer items restores the
            // default length.
            lineLength = 16 * density;
        }
        float totalLength = lineLength * itemCount;
        float paddingBetweenItems = Math.max(0, itemCount - 1) * spacing;
        float indicatorTotalWidth = totalLength + paddingBetweenItems;
        // Example at density 2 on a 1080 px view with 10 items: 10 × 72 + 9 × 8 = 792 px, so the
        // row starts at 144.
        float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;

        // center vertically in the allotted space
        float indicatorPosY = parent.getHeight() - (bottomMargin / 2f);

        drawInactiveLines(c, indicatorStartX, indicatorPosY, itemCount);

        // find active page (which should be highlighted)
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

        // The first item with any part on screen. It stays highlighted until it has scrolled
        // completely off.
        int activePosition = layoutManager.findFirstVisibleItemPosition();
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        // find offset of active page (if the user is scrolling)
        View activeChild = layoutManager.findViewByPosition(activePosition);
        if (activeChild == null) {
            return;
        }
        int left = activeChild.getLeft();
        int width = activeChild.getWidth();

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        float progress = interpolator.getInterpolation(left * -1 / (float) width);

        // Drawn after the inactive lines, so the active colour paints over them.
        drawActiveLine(c, indicatorStartX, indicatorPosY, activePosition, progress, itemCount);

    }

    private void drawInactiveLines(Canvas canvas, float indicatorStartX, float indicatorPosY,
                                   int itemCount) {
        // draw the line for every item
        paint.setColor(inactiveColor);

        float rowWidth = lineLength + spacing;
        float start = indicatorStartX;

        for (int i = 0; i < itemCount; i++) {
            canvas.drawLine(start, indicatorPosY, start + lineLength, indicatorPosY, paint);
            start += rowWidth;
        }
    }

    private void drawActiveLine(Canvas canvas, float indicatorStartX, float indicatorPosY,
                                int highlightPosition, float progress, int itemCount) {
        // width of item indicator including padding
        paint.setColor(activeColor);

        float rowWidth = lineLength + spacing;

        // Zero only when the child's left edge is exactly at 0. The curve maps a 0.25 scroll
        // fraction to about 0.15.
        if (progress == 0F) {
            // no swipe, draw a normal indicator
            float highlightStart = indicatorStartX + (rowWidth * highlightPosition);
            canvas.drawLine(highlightStart, indicatorPosY, highlightStart + lineLength, indicatorPosY, paint);
        } else {
            float highlightStart = indicatorStartX + (rowWidth * highlightPosition);

            // With 72 px lines and progress 0.5 this is 36 px: the second half of the current line
            // and the first half of the next are highlighted.
            float partialLength = lineLength * progress;

            // draw the cut off highlight
            canvas.drawLine(highlightStart + partialLength, indicatorPosY, highlightStart + lineLength, indicatorPosY, paint);

            // draw the highlight overlapping to the next item as well
            if (highlightPosition < itemCount - 1) {
                // Skipped on the last item, where only the shrinking remainder of its own line is
                // drawn.
                highlightStart += rowWidth;
                canvas.drawLine(highlightStart, indicatorPosY, highlightStart + partialLength, indicatorPosY, paint);
            }
        }

    }
}
