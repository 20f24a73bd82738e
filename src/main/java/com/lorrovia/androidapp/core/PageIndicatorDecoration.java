/*
 * Draws a three-dot page indicator over the bottom of a horizontally paged RecyclerView and
 * reserves room for it below each item. On each draw it reads the first visible item from the
 * LinearLayoutManager and works out how far that item has scrolled off to the left. It then picks
 * which of the three dots stands for the current page. It draws the unselected dots and, when the
 * list is at rest, a short bar for the selected one. Both drawing helpers share one Paint, and
 * each sets the colour it needs first.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PageIndicatorDecoration extends RecyclerView.ItemDecoration {
    /**
     * Screen density from system resources; every size below is a dp value multiplied by it into
     * pixels.
     */
    private static final float density = Resources.getSystem().getDisplayMetrics().density;

    private final int selectedColor;     //TODO 可参数化
    private final int unselectedColor;     //TODO 可参数化
    private final int bottomSpacing;
    private final float strokeWidth;
    private final float dotSize;
    private final float dotSpacing;
    private final Interpolator interpolator;
    /**
     * The paint uses stroke style, so circles and the bar are drawn as outlines of width
     * strokeWidth.
     */
    private final Paint paint;

    public PageIndicatorDecoration() {
        selectedColor = 0x99000000;
        unselectedColor = 0x33000000;
        bottomSpacing = (int) (16f * density);
        strokeWidth = 4f * density;
        dotSize = 2f * density;
        dotSpacing = 4f * density;
        this.interpolator = new AccelerateDecelerateInterpolator();
        paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(@NonNull final Rect outRect, @NonNull final View view, @NonNull final RecyclerView parent,
                               @NonNull final RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets bottomSpacing below it, which is the band where the dots are drawn.
        outRect.bottom = bottomSpacing;
    }

    /**
     * 画小点点儿
     */
    @Override
    public void onDrawOver(@NonNull final Canvas c, @NonNull final RecyclerView parent, @NonNull final RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        final int itemCount = parent.getAdapter().getItemCount();
        Math.max(0, 2);

        //2. 点的起始绘制点
        final float dotStartX = 28;
        final float dotStartY = parent.getHeight() - bottomSpacing * 2f;

        // The cast requires a LinearLayoutManager; any other layout manager throws
        // ClassCastException.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager)parent.getLayoutManager();

        final int adapterPosition = linearLayoutManager.findFirstVisibleItemPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }

        final View currentfirstView = linearLayoutManager.findViewByPosition(adapterPosition);
        if (currentfirstView == null) {
            return;
        }

        int left = currentfirstView.getLeft();
        final int width = currentfirstView.getWidth();
        final int right = currentfirstView.getRight();
        left *= -1;			//负数
        // left is the number of pixels the first item has scrolled out to the left, so parallax is
        // 0 only when that item sits exactly at the left edge.
        final float parallax = interpolator.getInterpolation((float)left/width);

        // The first and last pages light dot min(2, position): page 0 gets dot 0, and the last
        // page gets dot 2 once there are three or more pages. Every middle page uses dot 1.
        if (adapterPosition == 0 || adapterPosition == itemCount-1) {
            final int selectedDotIndex = Math.min(2, adapterPosition);
            drawSelectedIndicator(c, dotStartX, dotStartY, selectedDotIndex, parallax);	//选中的小点点儿
            drawDots(c, dotStartX, dotStartY, 3, selectedDotIndex);	//其它未选中的小点点儿
        } else {
            final int selectedDotIndex = 1;
            drawDots(c, dotStartX, dotStartY, 3, selectedDotIndex);	//其它未选中的小点点儿
            drawSelectedIndicator(c, dotStartX, dotStartY, selectedDotIndex, parallax);	//选中的小点点儿
        }
    }

    private void drawSelectedIndicator(
            final Canvas c, float dotSelectedStartX, final float dotSelectedStartY, final int selectedDotIndex, final float parallax) {
        paint.setColor(selectedColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);

        final float totalDotSize = dotSize + dotSpacing;
        // only drawn while not scrolling between pages
        if (parallax == 0) {
            dotSelectedStartX += 10 + (totalDotSize * selectedDotIndex);
            final float start = dotSelectedStartX;
            final float end = dotSelectedStartX + dotSize + 15;
            float lineY = dotSelectedStartY + 30;
            c.drawLine(start, lineY, end, lineY, paint);		//线条
            paint.setColor(Color.TRANSPARENT); //清空内部
            RectF r = new RectF(start, dotSelectedStartY, end, dotSelectedStartY);		//点
            c.drawRoundRect(r, 50, 50, paint);		//点
        }
    }

    private void drawDots(Canvas c, float dotStartX, float dotStartY, int drawDotsCount, int selectedDotIndex) {
        paint.setColor(unselectedColor);

        final float totalDotSize = dotSize + dotSpacing;
        for (int i = 0; i < drawDotsCount; i++) {
            // The selected slot gets no circle, and its neighbours are pushed apart to leave room
            // for the bar. With density 2, start 28 and selected dot 1, the circles land at x 33
            // and 91.
            if (selectedDotIndex == i) {
                dotStartX += 4;
            } else if (selectedDotIndex + 1 == i) {
                dotStartX += 30;
                c.drawCircle(dotStartX, dotStartY+30, dotSize/2, paint);
            } else if (selectedDotIndex-1 == i) {
                dotStartX += 5;
                c.drawCircle(dotStartX, dotStartY+30, dotSize/2, paint);
            } else {
                c.drawCircle(dotStartX+4, dotStartY+30, dotSize/2, paint);
            }
            dotStartX += totalDotSize;
        }
    }
}
