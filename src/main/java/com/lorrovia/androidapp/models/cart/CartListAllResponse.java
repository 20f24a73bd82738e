/*
 * Wraps the reply that lists carts: an error code and the "results" array, which Gson turns into
 * CartListAllData entries.
 */
package com.lorrovia.androidapp.models.cart;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartListAllResponse {

    /**
     * The boxed Integer stays null when "error" is absent, so unboxing it directly, as in
     * getError() == 0, would throw; check for null first.
     */
    @Expose
    @SerializedName("error")
    private Integer error;

    @Expose
    @SerializedName("results")
    private List<CartListAllData> cartListAllData;

    public List<CartListAllData> getCartListAllData() {
        return cartListAllData;
    }

    public Integer getError() {
        return error;
    }

    public void setCartListAllData(List<CartListAllData> cartListAllData) {
        this.cartListAllData = cartListAllData;
    }

    public void setError(Integer error) {
        this.error = error;
    }
}
