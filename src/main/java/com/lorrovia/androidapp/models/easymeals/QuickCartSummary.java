/*
 * Holds the quick cart totals, an amount and an item count, as strings read by Gson. Nothing here
 * adds up QuickBuy lines.
 */
package com.lorrovia.androidapp.models.easymeals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuickCartSummary {

    @Expose
    @SerializedName("total_amount")
    private String totalAmount;

    @Expose
    @SerializedName("total_items")
    private String totalItems;

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalItems() {
        return totalItems;
    }
}
