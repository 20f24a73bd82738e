/*
 * Static helpers that read a dimension resource through the context's Resources, either as a float
 * or as a whole pixel size.
 */
package app.dimens;

import android.content.Context;

public abstract class ResourceDimens {

    public static float getDimension(Context context, int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }

    public static int getDimensionPixelSize(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

}
