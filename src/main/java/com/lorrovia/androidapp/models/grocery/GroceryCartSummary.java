/*
 * Grocery cart totals. total_amount and total_items both arrive as Strings and both have setters,
 * so code can overwrite them after parsing. A count such as "3" must be parsed before any
 * arithmetic.
 */
package com.lorrovia.androidapp.models.grocery;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroceryCartSummary implements Serializable {

    @Expose
    @SerializedName("total_amount")
    private String totalAmount;

    @Expose
    @SerializedName("total_items")
    private String totalItems;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(String totalItems) {
        this.totalItems = totalItems;
    }
}
