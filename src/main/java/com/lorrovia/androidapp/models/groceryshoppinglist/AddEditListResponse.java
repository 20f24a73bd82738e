/*
 * Wraps a single ShoppingListData object under "results", not a list as in ShoppingListResponse.
 */
package com.lorrovia.androidapp.models.groceryshoppinglist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddEditListResponse {

    @Expose
    @SerializedName("results")
    private ShoppingListData addEditListData;

    public ShoppingListData getAddEditListData() {
        return addEditListData;
    }
}
