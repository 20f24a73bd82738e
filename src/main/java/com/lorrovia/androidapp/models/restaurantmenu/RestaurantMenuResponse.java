package com.lorrovia.androidapp.models.restaurantmenu;

import k8.JsonKey;
import k8.OverlayHost;

/**
 * Top-level wrapper. The error code sits beside the payload, and the payload is read from the key
 * "results" into a single RestaurantMenuResult, not a list.
 */
public class RestaurantMenuResponse {

    @JsonKey("error")
    @OverlayHost
    private Integer error;

    @JsonKey("results")
    @OverlayHost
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
