/*
 * Holds the reply to a grocery cart count query: an error code, the grocery id, and the item count
 * and total amount, both as strings. Callers parse the strings themselves and must allow for null,
 * which any field holds when its key is absent.
 */
package com.lorrovia.androidapp.models.grocerylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroceryCartCountResponse {

    /**
     * Kept as a string rather than a number, so parsing it with Integer.parseInt throws
     * NumberFormatException on null or non-numeric text.
     */
    @Expose
    @SerializedName("count")
    private String count;
    /**
     * Boxed Integer, which is null when the key is missing.
     */
    @Expose
    @SerializedName("error")
    private Integer error;
    @Expose
    @SerializedName("grocery_id")
    private String groceryId;
    @Expose
    @SerializedName("total_amount")
    private String totalAmount;

    public String getCount() {
        return count;
    }

    public Integer getError() {
        return error;
    }

    public String getGroceryId() {
        return groceryId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setGroceryId(String groceryId) {
        this.groceryId = groceryId;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
