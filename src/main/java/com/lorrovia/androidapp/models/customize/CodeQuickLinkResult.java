/*
 * Sorts quick-link entries into three categories read from the JSON keys "location", "restaurants"
 * and "grocery". Each category is a list of QuickLinkData that Gson fills independently of the
 * others.
 */
package com.lorrovia.androidapp.models.customize;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodeQuickLinkResult {
    /**
     * Each of the three lists stays null when its key is absent, so every getter's result needs a
     * null check before iteration.
     */
    @Expose
    @SerializedName("location")
    private List<QuickLinkData> location = null;
    @Expose
    @SerializedName("restaurants")
    private List<QuickLinkData> restaurants = null;
    @Expose
    @SerializedName("grocery")
    private List<QuickLinkData> groceries = null;

    public List<QuickLinkData> getGroceries() {
        return groceries;
    }

    public List<QuickLinkData> getLocation() {
        return location;
    }

    public List<QuickLinkData> getRestaurants() {
        return restaurants;
    }

    public void setGroceries(List<QuickLinkData> groceries) {
        this.groceries = groceries;
    }

    public void setLocation(List<QuickLinkData> location) {
        this.location = location;
    }

    public void setRestaurants(List<QuickLinkData> restaurants) {
        this.restaurants = restaurants;
    }
}
