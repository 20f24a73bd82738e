/*
 * Maps the "results" array to ShoppingListItem entries. A missing key leaves the list null rather
 * than empty.
 */
package com.lorrovia.androidapp.models.groceryshoppinglist;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShoppingListItemResponse {

    @Expose
    @SerializedName("results")
    private List<ShoppingListItem> shoppingListItem;

    public List<ShoppingListItem> getShoppingListItem() {
        return shoppingListItem;
    }
}
