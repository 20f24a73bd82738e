/*
 * Gson model for one offered coupon: code, id, name, description and terms strings.
 */
package com.lorrovia.androidapp.models.restaurantcoupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RestaurantCouponData {

    @Expose
    @SerializedName("coupon_code")
    private String couponCode;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("coupon_description")
    private String couponDescription;

    @Expose
    @SerializedName("coupon_name")
    private String couponName;

    @Expose
    @SerializedName("terms")
    private String terms;

    public String getCouponCode() {
        return couponCode;
    }

    /**
     * Code and id have setters, so an instance can be built or edited in code as well as parsed.
     * The other three fields are read-only, and every field is null until it is set or parsed.
     */
    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCouponDescription() {
        return couponDescription;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getTerms() {
        return terms;
    }
}
