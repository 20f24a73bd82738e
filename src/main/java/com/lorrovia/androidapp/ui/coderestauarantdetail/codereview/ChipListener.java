/*
 * Callback through which a like or dislike choice reports the selected position.
 */
package com.lorrovia.androidapp.ui.coderestauarantdetail.codereview;

public interface ChipListener {
    void onLikeSelected(int selectedPosition);
    void onDisLikeSelected(int selectedPosition);
}
