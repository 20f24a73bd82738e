/*
 * Carries a Cart as an event and sums the totalItems of its cart items. A null cart or item list
 * counts as 0, and items holding 2 and 3 give 5.
 */
package com.lorrovia.androidapp.events;

import com.lorrovia.androidapp.models.Cart;
import com.lorrovia.androidapp.models.CartItem;

public class EventCartUpdated {
    public Cart mCart;

    public EventCartUpdated(Cart cart) {
        mCart = cart;
    }

    public int getTotalCartCount() {
        int count = 0;
        if (mCart != null && mCart.cartItems != null) {
            for (CartItem cartItem : mCart.cartItems) {
                count += cartItem.totalItems;
            }
        }
        return count;
    }
}
