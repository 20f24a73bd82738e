/*
 * Gson model for one city entry holding only its name; getName returns null when the key is
 * missing.
 */
package com.lorrovia.androidapp.models.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityList {

    @Expose
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
