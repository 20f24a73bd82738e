/*
 * Callbacks a cart row uses to report quantity changes, removal and instruction updates, each with
 * the row position and its cart item.
 */
package com.lorrovia.androidapp.ui.cart;

import com.lorrovia.androidapp.models.restaurantcart.CartDetail;

public interface RestaurantCartItemListener {
    void onItemAddClick(int position, CartDetail item);

    void onItemSubtractClick(int position, CartDetail item);

    void onItemRemoveClick(int position, CartDetail item);

    void onUpdateInstructionClick(int position, CartDetail item);
}
