/*
 * Describes one discount coupon as Gson reads it from JSON, holding its code, description texts,
 * offer, type and a list of condition strings. It implements Serializable, so an instance can go
 * through Java serialization as long as every field value, the terms list included, is
 * serializable. No serialVersionUID is declared, so adding or removing fields changes the computed
 * one and older serialized copies no longer read back.
 */
package com.lorrovia.androidapp.models.restaurantmenu;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class DiscountCoupon implements Serializable {

    @SerializedName("coupon_code")
    @Expose
    private String couponCode;

    @SerializedName("coupon_description")
    @Expose
    private String couponDescription;

    @SerializedName("coupon_discount_desc")
    @Expose
    private String couponDiscountDesc;

    @SerializedName("coupon_offer")
    @Expose
    private String couponOffer;

    /**
     * Filled from the coupon_conditions key, not from a key named terms; Gson builds an ArrayList
     * here, and getTerms hands back that same list rather than a copy.
     */
    @SerializedName("coupon_conditions")
    @Expose
    private List<String> terms;

    @SerializedName("type")
    @Expose
    private String type;

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponDescription() {
        return couponDescription;
    }

    public String getCouponDiscountDesc() {
        return couponDiscountDesc;
    }

    public String getCouponOffer() {
        return couponOffer;
    }

    public List<String> getTerms() {
        return terms;
    }

    public String getType() {
        return type;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponDescription(String couponDescription) {
        this.couponDescription = couponDescription;
    }

    public void setCouponDiscountDesc(String couponDiscountDesc) {
        this.couponDiscountDesc = couponDiscountDesc;
    }

    public void setCouponOffer(String couponOffer) {
        this.couponOffer = couponOffer;
    }

    public void setTerms(List<String> terms) {
        this.terms = terms;
    }

    public void setType(String type) {
        this.type = type;
    }

}
