/*
 * Top-level envelope for the restaurant menu reply: Gson puts the integer error code in error and
 * the results object into a RestaurantMenuResult. Each stays null when its key is absent, so check
 * both before reading nested data.
 */
package com.lorrovia.androidapp.models.restaurantmenu;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class RestaurantMenuResponse {

    @SerializedName("error")
    @Expose
    private Integer error;

    @SerializedName("results")
    @Expose
    private RestaurantMenuResult restaurantMenuResult;

    public Integer getError() {
        return error;
    }

    public RestaurantMenuResult getRestaurantMenuResult() {
        return restaurantMenuResult;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setRestaurantMenuResult(RestaurantMenuResult restaurantMenuResult) {
        this.restaurantMenuResult = restaurantMenuResult;
    }

}
