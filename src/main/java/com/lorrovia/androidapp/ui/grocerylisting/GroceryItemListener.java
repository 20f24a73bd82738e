/*
 * Callbacks from grocery list rows to their host: shop and filter taps, strip scrolling, and the
 * strip's saved position.
 */
package com.lorrovia.androidapp.ui.grocerylisting;

import com.lorrovia.androidapp.models.grocerylist.GroceryData;
import com.lorrovia.androidapp.models.grocerylist.Service;

public interface GroceryItemListener {
    void onGroceryClicked(GroceryData grocery);

    void onFilterClick(Service service, int position);

    void scroll(int position);

    int getPosition();
}
