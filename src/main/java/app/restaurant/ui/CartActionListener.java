/*
 * Callbacks a cart row raises, with its list position and cart entry, when the user presses its
 * quantity buttons.
 */
package app.restaurant.ui;

import com.lorrovia.androidapp.models.MenuCartDetails;

public interface CartActionListener {
    void onCartIncrease(int index, MenuCartDetails cartDetail);
    void onCartDecrease(int index, MenuCartDetails cartDetail);
    void onCartRemove(int index, MenuCartDetails cartDetail);
}
