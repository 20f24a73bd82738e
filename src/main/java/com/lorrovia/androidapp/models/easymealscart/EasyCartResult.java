/*
 * Holds an easy-meals cart: one summary object and a list of detail lines, read from the JSON keys
 * "CartSummary" and "CartDetails".
 */
package com.lorrovia.androidapp.models.easymealscart;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EasyCartResult {
    /**
     * These keys are PascalCase, unlike the snake_case used elsewhere, and Gson matches names
     * exactly, so a "cart_summary" key would not fill this field.
     */
    @Expose
    @SerializedName("CartSummary")
    private EasyCartSummary cartSummary;
    @Expose
    @SerializedName("CartDetails")
    private List<EasyCartDetail> cartDetails = null;

    public List<EasyCartDetail> getCartDetails() {
        return cartDetails;
    }

    public EasyCartSummary getCartSummary() {
        return cartSummary;
    }

    public void setCartDetails(List<EasyCartDetail> cartDetails) {
        this.cartDetails = cartDetails;
    }

    public void setCartSummary(EasyCartSummary cartSummary) {
        this.cartSummary = cartSummary;
    }
}
