/*
 * Callbacks a color swatch row uses to report taps and get its background.
 */
package com.lorrovia.androidapp.ui.customize;

import android.graphics.drawable.Drawable;

public interface ColorSelectListener {

    void onColorSelect(int position);

    Drawable getDrawable(String colorLight, String colorDark);
}
