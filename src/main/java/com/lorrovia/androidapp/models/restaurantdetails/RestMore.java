/*
 * Gson model grouping three name lists from one object: Cuisine, Facilities and Service entries.
 * Each list is null when its key is absent and otherwise keeps the JSON order.
 */
package com.lorrovia.androidapp.models.restaurantdetails;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RestMore {

    @Expose
    @SerializedName("cuisines")
    private List<Cuisine> cuisines;

    @Expose
    @SerializedName("facilities")
    private List<Facilities> facilities;

    @Expose
    @SerializedName("services")
    private List<Service> services;

    public List<Cuisine> getCuisines() {
        return cuisines;
    }

    public List<Facilities> getFacilities() {
        return facilities;
    }

    public List<Service> getServices() {
        return services;
    }
}
