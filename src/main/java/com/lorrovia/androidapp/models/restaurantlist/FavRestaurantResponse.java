/*
 * Serializable Gson wrapper mapping the results array onto a list of RestaurantData; the list is
 * null when results is missing.
 */
package com.lorrovia.androidapp.models.restaurantlist;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FavRestaurantResponse implements Serializable {

    @Expose
    @SerializedName("results")
    private List<RestaurantData> restaurantData;

    public List<RestaurantData> getRestaurantData() {
        return restaurantData;
    }
}
