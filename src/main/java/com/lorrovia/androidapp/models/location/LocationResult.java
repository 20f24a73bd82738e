/*
 * Gson model for a location record with a city and a locality. Each has a plain name field and an
 * _ar-suffixed name field, all held as strings and read through getters.
 */
package com.lorrovia.androidapp.models.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationResult {

    /**
     * city_id and id are strings, so compare them with equals rather than ==; a JSON number in
     * either key is still read into its text form.
     */
    @Expose
    @SerializedName("city_id")
    private String cityId;

    @Expose
    @SerializedName("city_name")
    private String cityName;

    @Expose
    @SerializedName("city_name_ar")
    private String cityNameAr;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("loc_name")
    private String locName;

    @Expose
    @SerializedName("loc_name_ar")
    private String locNameAr;

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityNameAr() {
        return cityNameAr;
    }

    public String getId() {
        return id;
    }

    public String getLocName() {
        return locName;
    }

    public String getLocNameAr() {
        return locNameAr;
    }
}
