/*
 * Gson model for one branch with a name and a rest_location string, both read-only after parsing;
 * either one is null when its key is absent.
 */
package com.lorrovia.androidapp.models.restaurantdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Branch {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("rest_location")
    private String restLocation;

    public String getName() {
        return name;
    }

    public String getRestLocation() {
        return restLocation;
    }
}
