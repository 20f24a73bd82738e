/*
 * Top-level restaurant details reply: an error code and the payload object read from "results".
 * Both are references, so an absent key yields null; check getError() and null before reading
 * getRestaurantDetailsData().
 */
package com.lorrovia.androidapp.models.restaurantdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RestaurantDetailsResponse {

    @Expose
    @SerializedName("error")
    private Integer error;
    @Expose
    @SerializedName("results")
    private RestaurantDetailsData restaurantDetailsData;

    public Integer getError() {
        return error;
    }

    public RestaurantDetailsData getRestaurantDetailsData() {
        return restaurantDetailsData;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setRestaurantDetailsData(RestaurantDetailsData restaurantDetailsData) {
        this.restaurantDetailsData = restaurantDetailsData;
    }
}
