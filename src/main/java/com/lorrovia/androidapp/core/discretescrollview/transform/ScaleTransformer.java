package com.lorrovia.androidapp.core.discretescrollview.transform;

import android.view.View;

/**
 * Scales items down the further they are from the centre: the centred item is drawn at full
 * size, an item one place away at minScale, and those between are interpolated linearly.
 */
public class ScaleTransformer implements DiscreteScrollItemTransformer {

    private float minScale = 0.8f;
    private float maxMinDiff = 0.2f;

    @Override
    public void transformItem(View item, float position) {
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        float closenessToCenter = 1f - Math.abs(position);
        float scale = minScale + maxMinDiff * closenessToCenter;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {

        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            transformer.maxMinDiff = 1f - scale;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
