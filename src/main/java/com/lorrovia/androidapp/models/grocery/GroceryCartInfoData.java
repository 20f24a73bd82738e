package com.lorrovia.androidapp.models.grocery;

import gson.Expose;
import gson.SerializedName;

public class GroceryCartInfoData {

    /**
     * This is GroceryCartSummary, a different type from grocerycart.CartSummary. It is null when
     * the key is absent.
     */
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
