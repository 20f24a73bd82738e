// Stand-in for StatusView of the StepView/StatusView library by params (JitPack only, not served
// by the registry). Written from the app's callers, which only set the number of completed steps.
package params.com.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of numbered step circles joined by lines. Steps up to the current count are drawn as
 * done; the last of them is the current step, drawn larger.
 */
public class StatusView extends View {

    private static final int COLOR_DONE = Color.parseColor("#4CAF50");
    private static final int COLOR_PENDING = Color.parseColor("#BDBDBD");

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final float radius;
    private final float lineLength;

    /** The app's order tracking has five steps; its callers set counts up to 5. */
    private int stepCount = 5;
    private int currentCount = 0;
    private StatusViewScroller scroller;

    public StatusView(Context context) {
        this(context, null);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 12 * density;
        lineLength = 48 * density;
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    void setScroller(StatusViewScroller scroller) {
        this.scroller = scroller;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    /** Marks steps 1..count as done (clamped to 0..step count) and redraws. */
    public void setCurrentCount(int count) {
        int stepsDone = Math.max(0, Math.min(count, stepCount));
        if (stepsDone == currentCount) {
            return;
        }
        currentCount = stepsDone;
        invalidate();
        if (scroller != null && currentCount > 0) {
            scroller.scrollToStep((int) centerX(currentCount - 1));
        }
    }

    private float centerX(int step) {
        return getPaddingLeft() + radius * 1.5f + step * (radius * 2 + lineLength);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (getPaddingLeft() + getPaddingRight() + stepCount * radius * 2
                + (stepCount - 1) * lineLength + radius);
        int height = (int) (getPaddingTop() + getPaddingBottom() + radius * 3);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + radius * 1.5f;
        for (int step = 0; step < stepCount - 1; step++) {
            linePaint.setColor(step + 1 < currentCount ? COLOR_DONE : COLOR_PENDING);
            canvas.drawLine(centerX(step) + radius, cy, centerX(step + 1) - radius, cy, linePaint);
        }
        float textOffset = (textPaint.descent() + textPaint.ascent()) / 2;
        for (int step = 0; step < stepCount; step++) {
            boolean done = step < currentCount;
            boolean current = step == currentCount - 1;
            circlePaint.setColor(done ? COLOR_DONE : COLOR_PENDING);
            float r = current ? radius * 1.25f : radius;
            canvas.drawCircle(centerX(step), cy, r, circlePaint);
            canvas.drawText(String.valueOf(step + 1), centerX(step), cy - textOffset, textPaint);
        }
    }
}
