/*
 * Wraps the discount_restaurant_data array as a List of DiscountRestaurantData. The list is null
 * when the key is missing.
 */
package com.lorrovia.androidapp.models.home;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DiscountRestaurant {

    @Expose
    @SerializedName("discount_restaurant_data")
    private List<DiscountRestaurantData> discountRestaurantData;

    public List<DiscountRestaurantData> getDiscountRestaurantData() {
        return discountRestaurantData;
    }
}
