package com.lorrovia.androidapp.core.discretescrollview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The direction a DiscreteScrollView lays out and scrolls its items.
 */
public enum Orientation {

    HORIZONTAL(RecyclerView.HORIZONTAL),
    VERTICAL(RecyclerView.VERTICAL);

    private final int recyclerOrientation;

    Orientation(int recyclerOrientation) {
        this.recyclerOrientation = recyclerOrientation;
    }

    /** The matching RecyclerView.HORIZONTAL / RecyclerView.VERTICAL constant. */
    int toRecyclerOrientation() {
        return recyclerOrientation;
    }
}
