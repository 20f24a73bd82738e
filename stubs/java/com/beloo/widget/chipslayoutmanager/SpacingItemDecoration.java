// Stand-in for ChipsLayoutManager's SpacingItemDecoration (com.beloo.widget:ChipsLayoutManager is
// not served by the registry). Written from its callers: new SpacingItemDecoration(horizontal,
// vertical) keeps that many pixels between neighbouring chips, half on each side of every item.
package com.beloo.widget.chipslayoutmanager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpacing;
    private final int verticalSpacing;

    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = horizontalSpacing / 2;
        outRect.right = horizontalSpacing - horizontalSpacing / 2;
        outRect.top = verticalSpacing / 2;
        outRect.bottom = verticalSpacing - verticalSpacing / 2;
    }
}
