package com.lorrovia.androidapp.core.discretescrollview.transform;

import android.view.View;

/**
 * Changes how an item of a DiscreteScrollView is drawn by where it stands: position is 0 for the
 * centred item, -1 one item before it and 1 one item after it (clamped to [-1, 1]).
 */
public interface DiscreteScrollItemTransformer {

    void transformItem(View item, float position);
}
