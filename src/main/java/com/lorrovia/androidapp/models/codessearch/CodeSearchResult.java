/*
 * Splits one search reply into three groups, "cuisines", "locations" and "restaurants", each
 * parsed as a CodeSearchData. A group whose key is absent stays null, so check each getter's
 * result for null before use.
 */
package com.lorrovia.androidapp.models.codessearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodeSearchResult {

    @Expose
    @SerializedName("cuisines")
    private CodeSearchData cuisines;
    @Expose
    @SerializedName("locations")
    private CodeSearchData locations;
    @Expose
    @SerializedName("restaurants")
    private CodeSearchData restaurants;

    public CodeSearchData getCuisines() {
        return cuisines;
    }

    public CodeSearchData getLocations() {
        return locations;
    }

    public CodeSearchData getRestaurants() {
        return restaurants;
    }

    public void setCuisines(CodeSearchData cuisines) {
        this.cuisines = cuisines;
    }

    public void setLocations(CodeSearchData locations) {
        this.locations = locations;
    }

    public void setRestaurants(CodeSearchData restaurants) {
        this.restaurants = restaurants;
    }
}
