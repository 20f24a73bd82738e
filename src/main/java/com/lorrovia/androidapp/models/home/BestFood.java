/*
 * Holds one titled group of items from a JSON object: Gson copies "title" into title and turns the
 * "results" array into BestFoodItem objects.
 */
package com.lorrovia.androidapp.models.home;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BestFood {

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Starts as an empty list, so a missing "results" key still gives an empty list, but an
     * explicit JSON null or a null setter argument leaves null.
     */
    @Expose
    @SerializedName("results")
    private List<BestFoodItem> bestFoodItems = new ArrayList<BestFoodItem>();

    public List<BestFoodItem> getBestFoodItems() {
        return bestFoodItems;
    }

    public String getTitle() {
        return title;
    }

    public void setBestFoodItems(List<BestFoodItem> bestFoodItems) {
        this.bestFoodItems = bestFoodItems;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
