package com.lorrovia.androidapp.models.easymealscart;

import java.util.List;

import k8.OverlayHost;
import k8.ApiField;

/**
 * These keys are capitalized ("CartSummary", "CartDetails"), unlike the lowercase snake_case keys
 * used elsewhere.
 */
public class EasyCartResult {
    @OverlayHost
    @ApiField("CartSummary")
    private EasyCartSummary cartSummary;
    @OverlayHost
    @ApiField("CartDetails")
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
