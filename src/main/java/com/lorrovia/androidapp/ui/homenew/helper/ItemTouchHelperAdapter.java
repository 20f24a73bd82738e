package com.lorrovia.androidapp.ui.homenew.helper;

/**
 * An adapter whose items can be moved and dismissed by drag and swipe gestures.
 */
public interface ItemTouchHelperAdapter {

    /**
     * Called when an item has been dragged far enough to trigger a move.
     *
     * @return true if the item was moved to the new position
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * Called when an item has been swiped away.
     */
    void onItemDismiss(int position);

    /**
     * Whether the item at this position may be dragged.
     */
    boolean getIsDraggable(int position);
}
