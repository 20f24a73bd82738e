/*
 * Gson model for the reply to applying a coupon: a results object mapped onto CouponData, plus an
 * error code and a message.
 */
package com.lorrovia.androidapp.models.restaurantcoupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplyCouponResponse {

    @Expose
    @SerializedName("results")
    private CouponData couponData;

    /**
     * Boxed, so it is null when error is absent.
     */
    @Expose
    @SerializedName("error")
    private Integer error;

    @Expose
    @SerializedName("message")
    private String message;

    public CouponData getCouponData() {
        return couponData;
    }

    public Integer getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
