/*
 * Decodes a search reply into an integer "error" and a "results" array of GrocerySearchData,
 * through getters and setters that store and return references unchanged.
 */
package com.lorrovia.androidapp.models.grocery;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GrocerySearchResponse {

    @Expose
    @SerializedName(value = "error")
    private Integer error;

    @Expose
    @SerializedName(value = "results")
    private List<GrocerySearchData> grocerySearchData = null;

    /**
     * @return The error
     */
    public Integer getError() {
        return error;
    }

    /**
     * @param error The error
     */
    public void setError(Integer error) {
        this.error = error;
    }

    /**
     * @return The results
     */
    public List<GrocerySearchData> getGrocerySearchData() {
        return grocerySearchData;
    }

    /**
     * @param grocerySearchData The results
     */
    public void setGrocerySearchData(List<GrocerySearchData> grocerySearchData) {
        this.grocerySearchData = grocerySearchData;
    }

}
