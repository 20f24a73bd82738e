package com.lorrovia.androidapp.models.codeshome;

import java.util.ArrayList;
import java.util.List;

import serialization.JsonField;
import serialization.OverlayHost;

/**
 * Restaurant list reply: results, filters, an error value, a message and a total text.
 */
public class CodesRestaurantResponse {
    @JsonField("error")
    @OverlayHost
    private Integer error;
    /**
     * Starts null, so getCodeRestaurantList() may return null.
     */
    @JsonField("results")
    @OverlayHost
    private List<CodeRestaurant> codeRestaurantList = null;
    /**
     * Starts as an empty list rather than null, unlike the results above.
     */
    @JsonField("filters")
    @OverlayHost
    private List<CodeFilter> codeFilters = new ArrayList<>();
    /**
     * Bound to the key "message", with "error_message" listed as an alternate name for the same
     * field.
     */
    @JsonField(alternate = "error_message", value = "message")
    @OverlayHost
    private String errorMessage;
    @JsonField("total_text")
    @OverlayHost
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
