// Stands for android.support.v4.content.res.ResourcesCompat from com.android.support:support-v4
// (not served by the registry), which the showcaseview library (StandardShowcaseDrawer) calls.
package android.support.v4.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourcesCompat {

    private ResourcesCompat() {
    }

    /**
     * Returns the drawable with the given id, styled for the given theme (may be null).
     */
    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme)
            throws Resources.NotFoundException {
        return res.getDrawable(id, theme);
    }
}
