/*
 * Single callback that hands a quantity value to a listener.
 */
package com.lorrovia.androidapp.ui.restaurant.menu;

public interface MenuQuantityListener {
    void getQuantity(int quantity);
}
