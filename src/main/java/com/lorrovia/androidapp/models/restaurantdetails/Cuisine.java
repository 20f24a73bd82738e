/*
 * Gson model for one cuisine entry, holding only the string from the name key.
 */
package com.lorrovia.androidapp.models.restaurantdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cuisine {

    @Expose
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
