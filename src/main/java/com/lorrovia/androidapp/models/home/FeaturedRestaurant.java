/*
 * Featured block: a title plus the featured_restaurant_data array as a List of
 * FeaturedRestaurantData, both read-only and null when their keys are missing.
 */
package com.lorrovia.androidapp.models.home;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeaturedRestaurant {

    @Expose
    @SerializedName("featured_restaurant_data")
    private List<FeaturedRestaurantData> featuredRestaurantData;

    @Expose
    @SerializedName("title")
    private String title;

    public List<FeaturedRestaurantData> getFeaturedRestaurantData() {
        return featuredRestaurantData;
    }

    public String getTitle() {
        return title;
    }
}
