package com.lorrovia.androidapp.ui.homenew.helper;

/**
 * A view holder that is told when a drag or swipe of its item starts and ends.
 */
public interface ItemTouchHelperViewHolder {

    /**
     * Called when the item is first picked up for a move or swipe.
     */
    void onItemSelected();

    /**
     * Called when the move or swipe has ended and the item is released.
     */
    void onItemClear();
}
