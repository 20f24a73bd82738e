// Stand-in for RecognitionProgressView (com.github.zagum:Android-SpeechRecognitionView, not served
// by the registry). The app only places it in a layout (no calls), so this is the view in its
// resting look: a row of round dots centred in the view.
package com.github.zagum.speechrecognitionview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RecognitionProgressView extends View {

    private static final int DOTS = 5;
    private static final int[] COLORS = {
            Color.rgb(0x42, 0x85, 0xF4), Color.rgb(0xEA, 0x43, 0x35), Color.rgb(0xFB, 0xBC, 0x05),
            Color.rgb(0x34, 0xA8, 0x53), Color.rgb(0x42, 0x85, 0xF4)
    };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecognitionProgressView(Context context) {
        this(context, null);
    }

    public RecognitionProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecognitionProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float radius = 5f * density;
        float spacing = 11f * density;
        float total = DOTS * 2 * radius + (DOTS - 1) * spacing;
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < DOTS; i++) {
            paint.setColor(COLORS[i]);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + spacing;
        }
    }
}
