/*
 * Reply for restaurant filters: an error code plus a list of FilterData under "results".
 */
package com.lorrovia.androidapp.models.restaurantfilter;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterResponse {

    @Expose
    @SerializedName("error")
    private Integer error;
    /**
     * Starts as an empty ArrayList, so when "results" is absent the getter returns an empty list
     * rather than null; an explicit JSON null still replaces it with null.
     */
    @Expose
    @SerializedName("results")
    private List<FilterData> results = new ArrayList<>();

    public Integer getError() {
        return error;
    }

    public List<FilterData> getResults() {
        return results;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setResults(List<FilterData> results) {
        this.results = results;
    }
}
