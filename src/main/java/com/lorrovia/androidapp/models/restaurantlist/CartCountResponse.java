/*
 * Reply with cart counts: an error code and a list of CartCount under the key "count". The list
 * starts null, so when the key is missing getCartCount() returns null and must be checked before
 * get(0) or iteration.
 */
package com.lorrovia.androidapp.models.restaurantlist;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartCountResponse {

    @Expose
    @SerializedName("error")
    private Integer error;
    @Expose
    @SerializedName("count")
    private List<CartCount> cartCount = null;

    public List<CartCount> getCartCount() {
        return cartCount;
    }

    public Integer getError() {
        return error;
    }

    public void setCartCount(List<CartCount> cartCount) {
        this.cartCount = cartCount;
    }

    public void setError(Integer error) {
        this.error = error;
    }
}
