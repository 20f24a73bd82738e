/*
 * Callbacks for a searched grocery product: adding it, or raising its quantity.
 */
package com.lorrovia.androidapp.ui.grocerylisting.grocerypage;

import com.lorrovia.androidapp.models.grocery.GrocerySearchData;

public interface GroceryProductClickListener {
    void onItemAddClick(GrocerySearchData item);
    void onIncreaseItemClick(GrocerySearchData item);
}
