/*
 * Holds one branch's details as strings read by Gson: location name, address, contact, opening and
 * closing times, a full timing text, geo coordinates and a saved id. Nothing here parses the times
 * or coordinates.
 */
package com.lorrovia.androidapp.models.coderestaurant;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodeBranchDetails implements Serializable {

    @Expose
    @SerializedName("location_name")
    private String locationName;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("close_time")
    private String closeTime;

    /**
     * The key here is geo_latitude, unlike CodeBranch's lattitude, so the two types read
     * differently named coordinate keys.
     */
    @Expose
    @SerializedName("geo_latitude")
    private String geoLatitude;

    @Expose
    @SerializedName("geo_longitude")
    private String geoLongitude;

    @Expose
    @SerializedName("open_time")
    private String openTime;

    /**
     * all_timing is a separate string from open_time and close_time, and nothing here keeps them
     * consistent.
     */
    @Expose
    @SerializedName("all_timing")
    private String allTiming;

    @Expose
    @SerializedName("branch_contact")
    private String branchContact;

    /**
     * The only field with a setter, so it can change after parsing while every other field keeps
     * its parsed value.
     */
    @Expose
    @SerializedName("saved_id")
    private String savedId;

    public String getLocationName() {
        return locationName;
    }

    public String getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getGeoLatitude() {
        return geoLatitude;
    }

    public String getGeoLongitude() {
        return geoLongitude;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getAllTiming() {
        return allTiming;
    }

    public String getBranchContact() {
        return branchContact;
    }

    public String getSavedId() {
        return savedId;
    }

    public void setSavedId(String savedId) {
        this.savedId = savedId;
    }
}
