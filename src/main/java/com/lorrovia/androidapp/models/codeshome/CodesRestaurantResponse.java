/*
 * Maps a restaurant list reply: an error code, restaurants under "results", filters under
 * "filters", a message and a total text. The filter list starts empty, so it is non-null when
 * "filters" is missing. The restaurant list and the other fields are null in that case.
 */
package com.lorrovia.androidapp.models.codeshome;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class CodesRestaurantResponse {
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("results")
    @Expose
    private List<CodeRestaurant> codeRestaurantList = null;
    @SerializedName("filters")
    @Expose
    private List<CodeFilter> codeFilters = new ArrayList<>();
    /**
     * Gson reads this from either "message" or "error_message". If both appear, the later one in
     * the JSON wins, and when writing Gson uses "message".
     */
    @SerializedName(alternate = "error_message", value = "message")
    @Expose
    private String errorMessage;
    @SerializedName("total_text")
    @Expose
    private String totalText;

    public List<CodeFilter> getCodeFilters() {
        return codeFilters;
    }

    public List<CodeRestaurant> getCodeRestaurantList() {
        return codeRestaurantList;
    }

    public Integer getError() {
        return error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getTotalText() {
        return totalText;
    }

    public void setCodeFilters(List<CodeFilter> codeFilters) {
        this.codeFilters = codeFilters;
    }

    public void setCodeRestaurantList(List<CodeRestaurant> codeRestaurantList) {
        this.codeRestaurantList = codeRestaurantList;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setTotalText(String totalText) {
        this.totalText = totalText;
    }
}
