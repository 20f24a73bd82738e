/*
 * Paint whose alpha setter clamps to 0–255 and, below Android R, writes alpha straight into the
 * color's top byte; text locale changes are ignored.
 */
package app.paint;

import androidx.core.math.MathUtils;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public class AlphaPaint extends Paint {

    //region Constructors
    public AlphaPaint() {
        super();
    }

    public AlphaPaint(PorterDuff.Mode mode) {
        super();
        setXfermode(new PorterDuffXfermode(mode));
    }

    public AlphaPaint(int flags) {
        super(flags);
    }

    public AlphaPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }
    //endregion

    @Override
    public void setTextLocales(LocaleList locales) {
    }

    @Override
    public void setAlpha(int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            alpha = MathUtils.clamp(alpha, 0, 255);
            // Example: color 0x80FF0000 with alpha 300 clamps to 255 and becomes 0xFFFF0000, the
            // RGB bits kept.
            int color = (alpha << 24) | (getColor() & 0x00FFFFFF);
            setColor(color);
        } else {
            super.setAlpha(MathUtils.clamp(alpha,0,255));
        }
    }
}
