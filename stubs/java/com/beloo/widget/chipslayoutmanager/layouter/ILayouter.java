// Stand-in for ChipsLayoutManager's layouter contract (com.beloo.widget:ChipsLayoutManager is not
// served by the registry). Written from its callers (the tree's layoutfilter rules): the state of
// the view being placed (its edges, size and adapter position), the count of views placed in the
// current line, and the borders of the area the layout manager fills.
package com.beloo.widget.chipslayoutmanager.layouter;

public interface ILayouter {

    int viewLeft();

    int viewTop();

    int viewRight();

    int viewBottom();

    /** Width of the view being placed. */
    int widthOffset();

    /** Height of the view being placed. */
    int heightOffset();

    int leftBorder();

    int topBorder();

    int rightBorder();

    int bottomBorder();

    /** Adapter position of the view being placed. */
    int currentPosition();

    /** Number of views already placed in the current line. */
    int viewCount();
}
