/*
 * Holds one RestaurantCartItemListener reference that callers set and read back; nothing here
 * calls the listener or checks it for null.
 */
package com.lorrovia.androidapp.ui.cart;

public class RestaurantCartState {
    private RestaurantCartItemListener mItemListener;

    public RestaurantCartItemListener getItemListener() {
        return mItemListener;
    }

    public void setItemListener(RestaurantCartItemListener itemListener) {
        mItemListener = itemListener;
    }
}
