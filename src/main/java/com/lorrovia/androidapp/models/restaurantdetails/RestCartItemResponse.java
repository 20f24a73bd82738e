/*
 * Wraps a cart-items reply: an error code and the list of CartDetail entries found under the JSON
 * key "result".
 */
package com.lorrovia.androidapp.models.restaurantdetails;

import com.lorrovia.androidapp.models.restaurantcart.CartDetail;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RestCartItemResponse {

    /**
     * No initializer, so a missing "result" key leaves null rather than an empty list; iterate
     * only after a null check.
     */
    @Expose
    @SerializedName("result")
    private List<CartDetail> cartItems;
    @Expose
    @SerializedName("error")
    private Integer error;

    public List<CartDetail> getCartItems() {
        return cartItems;
    }

    public Integer getError() {
        return error;
    }

    public void setCartItems(List<CartDetail> cartItems) {
        this.cartItems = cartItems;
    }

    public void setError(Integer error) {
        this.error = error;
    }
}
