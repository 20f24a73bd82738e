/*
 * Callbacks from shopping-list rows: open a list's items, or remove the row at a position.
 */
package com.lorrovia.androidapp.ui.grocerylisting.grocerypage;

import com.lorrovia.androidapp.models.groceryshoppinglist.ShoppingListData;

public interface GroceryListListener {
    void getShoppingListItems(ShoppingListData item);
    void onRemoveClicked(int position);
}
