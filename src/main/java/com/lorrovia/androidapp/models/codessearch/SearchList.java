/*
 * Describes one search hit as six strings taken from the JSON keys shown on each field. It
 * implements Serializable so a hit can be passed whole. Gson fills each field whose key appears
 * and leaves the rest null.
 */
package com.lorrovia.androidapp.models.codessearch;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchList implements Serializable {

    @Expose
    @SerializedName("cuisines")
    private String cuisines;
    /**
     * Kept as a String: Gson turns a JSON number such as 42 into "42", so compare ids as text or
     * parse them first.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("location_name")
    private String locationName;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("parameter")
    private String parameter;
    /**
     * Read from "rest_image_path"; the Java name may change freely, but the annotation fixes the
     * JSON key.
     */
    @Expose
    @SerializedName("rest_image_path")
    private String restImagePath;

    public String getCuisines() {
        return cuisines;
    }

    public String getId() {
        return id;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getName() {
        return name;
    }

    public String getParameter() {
        return parameter;
    }

    public String getRestImagePath() {
        return restImagePath;
    }

    public void setCuisines(String cuisines) {
        this.cuisines = cuisines;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public void setRestImagePath(String restImagePath) {
        this.restImagePath = restImagePath;
    }
}
