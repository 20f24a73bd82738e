/*
 * Shopping list header with a name and a master_id String, both read-only and null when absent.
 */
package com.lorrovia.androidapp.models.groceryshoppinglist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShoppingListData {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("master_id")
    private String masterId;

    public String getName() {
        return name;
    }

    public String getMasterId() {
        return masterId;
    }
}
