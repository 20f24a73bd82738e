// Stand-in for cdflynn's CheckView (com.github.cdflynn:checkview, not served by the registry).
// Written from the app's callers: a view placed in layouts whose check() animates a check mark
// (a circle drawn round, then the tick inside it).
package cdflynn.android.library.checkview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class CheckView extends View {

    private static final long DURATION = 700L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBounds = new RectF();
    private final Path tick = new Path();
    private final Path tickPart = new Path();
    private final PathMeasure tickMeasure = new PathMeasure();
    private float progress;
    private ValueAnimator animator;

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub passes attrs only to View and reads no attributes of its own, so the stroke is
     * always a fixed green 4dp line. The library lets the stroke colour and width be set from XML
     * attributes.
     */
    public CheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.rgb(0x4C, 0xAF, 0x50));
        paint.setStrokeWidth(4f * context.getResources().getDisplayMetrics().density);
    }

    /** Animates the check mark in: the circle first, then the tick. */
    public void check() {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float inset = paint.getStrokeWidth();
        float size = Math.min(w, h) - 2 * inset;
        float left = (w - size) / 2f;
        float top = (h - size) / 2f;
        circleBounds.set(left, top, left + size, top + size);
        tick.reset();
        tick.moveTo(left + size * 0.27f, top + size * 0.52f);
        tick.lineTo(left + size * 0.44f, top + size * 0.68f);
        tick.lineTo(left + size * 0.74f, top + size * 0.36f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress <= 0f) {
            return;
        }
        // The first 60% of the animation draws the circle, the rest the tick.
        float circle = Math.min(1f, progress / 0.6f);
        canvas.drawArc(circleBounds, -90f, 360f * circle, false, paint);
        if (progress > 0.6f) {
            float tickProgress = (progress - 0.6f) / 0.4f;
            tickMeasure.setPath(tick, false);
            tickPart.reset();
            tickMeasure.getSegment(0f, tickMeasure.getLength() * tickProgress, tickPart, true);
            canvas.drawPath(tickPart, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
