/*
 * Represents a list reply: Gson puts the "results" array into RestaurantData objects and also
 * reads an error value, a title, the cuisine and location filter options and a restaurant count.
 * The three lists start as empty ArrayLists, so they read as empty rather than null when their
 * keys are absent, as long as the JSON does not send null for them and no setter replaces them
 * with null.
 */
package com.lorrovia.androidapp.models.restaurantlist;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RestaurantListResponse {

    /**
     * Boxed Integer, so it is null, not 0, when the reply has no error key.
     */
    @Expose @SerializedName("error")
    private Integer error;
    @Expose @SerializedName("title")
    private String title;
    @Expose @SerializedName("results")
    private List<RestaurantData> restaurantData = new ArrayList<>();
    @Expose @SerializedName("filter_cuisines")
    private List<String> filterCuisines = new ArrayList<>();
    @Expose @SerializedName("filter_location")
    private List<String> filterLocation = new ArrayList<>();
    /**
     * restaurants_count is kept as text, so a caller must parse it before comparing it with
     * restaurantData.size().
     */
    @Expose @SerializedName("restaurants_count")
    private String restaurantCount;

    public Integer getError() {
        return error;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<RestaurantData> getRestaurantData() {
        return restaurantData;
    }

    public void setRestaurantData(List<RestaurantData> restaurantData) {
        this.restaurantData = restaurantData;
    }

    public List<String> getFilterCuisines() {
        return filterCuisines;
    }

    public void setFilterCuisines(List<String> filterCuisines) {
        this.filterCuisines = filterCuisines;
    }

    public List<String> getFilterLocation() {
        return filterLocation;
    }

    public void setFilterLocation(List<String> filterLocation) {
        this.filterLocation = filterLocation;
    }

    public String getRestaurantCount() {
        return restaurantCount;
    }

    public void setRestaurantCount(String restaurantCount) {
        this.restaurantCount = restaurantCount;
    }
}
