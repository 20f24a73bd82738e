/*
 * Maps "results" to a list of ShoppingListData, the same type that AddEditListResponse holds as a
 * single object.
 */
package com.lorrovia.androidapp.models.groceryshoppinglist;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShoppingListResponse {

    @Expose
    @SerializedName("results")
    private List<ShoppingListData> shoppingListData;

    public List<ShoppingListData> getShoppingListData() {
        return shoppingListData;
    }
}
