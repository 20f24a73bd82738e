/*
 * Callbacks by which a cart row reports decrease, increase or removal.
 */
package com.lorrovia.androidapp.ui.cart.grocery.cartitemsectioned;

public interface CartItemInterface {
    void onDecreaseItemClick(String rowId);
    void onIncreaseItemClick(String rowId);
    void onRemoveItemClick(String rowId);
}
