/*
 * Compact, read-only cart line with only item_name, quantity and price Strings.
 * GroceryCartMultipleData holds a list of these for each grocery.
 */
package com.lorrovia.androidapp.models.grocerycart;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartItemList implements Serializable {

    @Expose
    @SerializedName("item_name")
    private String itemName;

    @Expose
    @SerializedName("quantity")
    private String quantity;

    /**
     * price stays a String and is null if the key is absent.
     */
    @Expose
    @SerializedName("price")
    private String price;

    public String getItemName() {
        return itemName;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getPrice() {
        return price;
    }
}
