/*
 * Gson model for a restaurant's details: name, address, timing and location text, plus altitude
 * and longitude strings.
 */
package com.lorrovia.androidapp.models.restaurantdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RestDetails {

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("timing")
    private String timing;

    /**
     * altitude and longitude are text, so Double.parseDouble is needed before use, and it throws
     * NumberFormatException on an empty string.
     */
    @Expose
    @SerializedName("altitude")
    private String altitude;

    @Expose
    @SerializedName("location")
    private String location;

    @Expose
    @SerializedName("longitude")
    private String longitude;

    @Expose
    @SerializedName("name")
    private String name;

    public String getAddress() {
        return address;
    }

    public String getTiming() {
        return timing;
    }

    public String getAltitude() {
        return altitude;
    }

    public String getLocation() {
        return location;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }
}
