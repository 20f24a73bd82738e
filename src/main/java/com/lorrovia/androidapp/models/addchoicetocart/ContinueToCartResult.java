/*
 * Holds the JSON result of continuing to the cart: a total item count, kept as text, and a nested
 * cart summary, both filled by Gson from the serialized names below.
 */
package com.lorrovia.androidapp.models.addchoicetocart;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContinueToCartResult implements Serializable {

    @Expose
    @SerializedName("total_items")
    private String totalItems;

    /**
     * Java serialization of this object succeeds only if the referenced CartSummary is itself
     * Serializable.
     */
    @Expose
    @SerializedName("cart_summary")
    private CartSummary cartSummary;

    public CartSummary getCartSummary() {
        return cartSummary;
    }

    public String getTotalItems() {
        return totalItems;
    }

    public void setCartSummary(CartSummary cartSummary) {
        this.cartSummary = cartSummary;
    }

    public void setTotalItems(String totalItems) {
        this.totalItems = totalItems;
    }
}
