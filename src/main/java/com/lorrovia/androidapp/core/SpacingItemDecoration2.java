package com.lorrovia.androidapp.core;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration2 extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpacingItemDecoration2(int spacing) {
        this.spacing = spacing;

    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;

        // When parent.getChildLayoutPosition(view) returns 0, the item also gets top spacing. Other items get none, so
        // neighbours are separated by one spacing, from the bottom offset alone.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = spacing;
        } else {
            outRect.top = 0;
        }
    }
}
