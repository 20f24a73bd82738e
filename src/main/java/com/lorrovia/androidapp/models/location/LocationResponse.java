/*
 * Holds a location lookup reply as Gson reads it: an "error" number and a "results" list of
 * LocationResult.
 */
package com.lorrovia.androidapp.models.location;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationResponse {

    /**
     * A boxed Integer, so a missing key gives null, and unboxing that to int throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("error")
    private Integer error;

    /**
     * Defaults to null, unlike the lists in BestFood, Homebanners and RecentLocationResult, so
     * check it before iterating.
     */
    @Expose
    @SerializedName("results")
    private List<LocationResult> locationResults = null;

    public Integer getError() {
        return error;
    }

    public List<LocationResult> getLocationResults() {
        return locationResults;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setLocationResults(List<LocationResult> locationResults) {
        this.locationResults = locationResults;
    }
}
