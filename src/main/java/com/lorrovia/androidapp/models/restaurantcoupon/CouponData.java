/*
 * Gson model holding only the coupon_id string from a coupon result, read through getCouponId.
 */
package com.lorrovia.androidapp.models.restaurantcoupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponData {

    @Expose
    @SerializedName("coupon_id")
    private String couponId;

    public String getCouponId() {
        return couponId;
    }
}
