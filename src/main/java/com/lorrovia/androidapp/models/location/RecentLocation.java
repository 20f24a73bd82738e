/*
 * Holds one entry of the address_list array as Gson reads it: six String fields with plain getters
 * and setters and no checks. Label and city name each have an ar_ variant stored in a separate
 * field. Any key missing from the JSON leaves its field null.
 */
package com.lorrovia.androidapp.models.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecentLocation {

    @Expose
    @SerializedName("ar_label")
    private String arLabel;

    @Expose
    @SerializedName("city_name")
    private String cityName;

    /**
     * The key is "ar_city_name" but the field is cityNameAr. Gson matches only the SerializedName,
     * so "city_name" never fills this field.
     */
    @Expose
    @SerializedName("ar_city_name")
    private String cityNameAr;

    @Expose
    @SerializedName("label")
    private String label;

    /**
     * Kept as text, so an id sent as "0042" keeps its leading zeros.
     */
    @Expose
    @SerializedName("loc_city_id")
    private String locCityId;

    @Expose
    @SerializedName("value")
    private String value;

    public String getArLabel() {
        return arLabel;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityNameAr() {
        return cityNameAr;
    }

    public String getLabel() {
        return label;
    }

    public String getLocCityId() {
        return locCityId;
    }

    public String getValue() {
        return value;
    }

    public void setArLabel(String arLabel) {
        this.arLabel = arLabel;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityNameAr(String cityNameAr) {
        this.cityNameAr = cityNameAr;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLocCityId(String locCityId) {
        this.locCityId = locCityId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
