/*
 * Callback that reports which of four edge positions a click hit.
 */
package com.lorrovia.androidapp.core;

public interface DrawableClickListener {

    void onClick(DrawablePosition position);

    enum DrawablePosition {
        TOP,
        BOTTOM,
        LEFT,
        RIGHT
    }

}
