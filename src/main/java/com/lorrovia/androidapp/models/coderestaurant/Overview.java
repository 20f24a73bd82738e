/*
 * Holds a restaurant's overview texts, cuisines, facilities and services, as strings read by Gson.
 */
package com.lorrovia.androidapp.models.coderestaurant;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Overview implements Serializable {

    /**
     * Gson matches the key spelling cusines, so changing the annotation value stops this field
     * from being read.
     */
    @Expose
    @SerializedName("cusines")
    private String cusines;

    @Expose
    @SerializedName("facilities")
    private String facilities;

    @Expose
    @SerializedName("services")
    private String services;

    public String getCusines() {
        return cusines;
    }

    public String getFacilities() {
        return facilities;
    }

    public String getServices() {
        return services;
    }
}
