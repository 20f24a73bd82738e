/*
 * Wraps the "results" array of a restaurant search as a list of SearchData, parsed by Gson;
 * Serializable, so the whole result can be written with Java serialization.
 */
package com.lorrovia.androidapp.models.restsearch;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RestSearchResult implements Serializable{

    @Expose
    @SerializedName("results")
    private List<SearchData> restaurants = new ArrayList<>();

    public List<SearchData> getRestaurants() {
        return restaurants;
    }

    public void setRestaurants(List<SearchData> restaurants) {
        this.restaurants = restaurants;
    }
}
