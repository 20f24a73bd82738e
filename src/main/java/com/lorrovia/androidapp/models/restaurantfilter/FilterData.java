/*
 * Gson model for one filter option that pairs a label string with a value string, both read-only
 * after parsing.
 */
package com.lorrovia.androidapp.models.restaurantfilter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterData {

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("value")
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
