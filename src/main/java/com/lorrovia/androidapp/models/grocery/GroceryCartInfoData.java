/*
 * Holds one nested "cart_summary" object decoded as GroceryCartSummary; GroceryCartInfoResponse
 * stores this type as its "results" value.
 */
package com.lorrovia.androidapp.models.grocery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroceryCartInfoData {

    @Expose
    @SerializedName(value = "cart_summary")
    private GroceryCartSummary cartSummary;

    public GroceryCartSummary getCartSummary() {
        return cartSummary;
    }

    public void setCartSummary(GroceryCartSummary cartSummary) {
        this.cartSummary = cartSummary;
    }
}
