/*
 * Gson wrapper mapping the results array onto a list of RestaurantCouponData; the list is null
 * when results is missing and empty for [].
 */
package com.lorrovia.androidapp.models.restaurantcoupon;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RestaurantCouponResponse {

    @Expose
    @SerializedName("results")
    private List<RestaurantCouponData> restaurantCouponData;

    public List<RestaurantCouponData> getRestaurantCouponData() {
        return restaurantCouponData;
    }
}
