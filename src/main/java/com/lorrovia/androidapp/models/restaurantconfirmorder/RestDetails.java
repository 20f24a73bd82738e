/*
 * Holds the restaurant location attached to an order confirmation: coordinates and two address
 * texts, all kept as Strings straight from the JSON. It shares its simple name with the
 * RestDetails in the restaurantdetails package, so the import or package decides which one a
 * caller gets.
 */
package com.lorrovia.androidapp.models.restaurantconfirmorder;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RestDetails implements Serializable {

    /**
     * Filled from the key geo_alttitude; coordinates stay text, so map code needs
     * Double.parseDouble, which throws on null or non-numeric text.
     */
    @Expose
    @SerializedName("geo_alttitude")
    private String latitude;
    @Expose
    @SerializedName("geo_longitude")
    private String longitude;
    @Expose
    @SerializedName("pickup_address")
    private String pickupAddress;
    @Expose
    @SerializedName("rest_address")
    private String restAddress;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public String getRestAddress() {
        return restAddress;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public void setRestAddress(String restAddress) {
        this.restAddress = restAddress;
    }
}
