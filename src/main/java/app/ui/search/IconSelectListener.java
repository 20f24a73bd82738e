/*
 * Callbacks IconBinder uses to build swatch gradients and report which swatch was tapped.
 */
package app.ui.search;

import android.graphics.drawable.Drawable;

public interface IconSelectListener {
    Drawable createGradient(String firstColor, String secondColor);

    void selectIcon(int position);
}
