/*
 * Callbacks that a menu screen implements: add and remove taps arrive with the item and the cart
 * views to update, filter, search and checkout actions are requested, and the filter flags and a
 * shared TextHighlighter are read back.
 */
package com.lorrovia.androidapp.ui.restaurant.menu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrovia.androidapp.models.restaurantmenu.MenuItem;
import com.xeoh.android.texthighlighter.TextHighlighter;

public interface MenuItemListener {
    void onMenuItemAddClick(MenuItem menuItem, View view, LinearLayout linearLayoutAddToCart, TextView textViewQuantity);

    void onMenuItemRemoveClick(MenuItem menuItem, View view, LinearLayout linearLayoutAddToCart, TextView textViewQuantity);

    void onSearchClick();

    void onCheckoutClick();

    void filterOnlyVeg();

    void includeEggs();

    void removeAllFilter();

    void showFullImage(String imageUrl);

    TextHighlighter getTextHighlighter();

    boolean getIsVeg();

    boolean getIsEgg();

    void showError(int stringId);
}
