/*
 * Describes one delivery location found in the "delivery_location" and
 * "selected_delivery_location" maps of GroceryCartMultipleResponse: its id and names, its city id
 * and names, a delivery charge, a minimum amount and a maximum delivery time, all kept as text.
 */
package com.lorrovia.androidapp.models.grocerycart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DelLocation {

    @Expose
    @SerializedName(value = "ar_city_name")
    private String arCityName;

    @Expose
    @SerializedName(value = "ar_name")
    private String arName;

    @Expose
    @SerializedName(value = "city_id")
    private String cityId;

    @Expose
    @SerializedName(value = "city_name")
    private String cityName;

    @Expose
    @SerializedName(value = "delivery_charge")
    private String deliveryCharge;

    @Expose
    @SerializedName(value = "id")
    private String id;

    @Expose
    @SerializedName(value = "max_delivery_time")
    private String maxDeliveryTime;

    @Expose
    @SerializedName(value = "min_amount")
    private String minAmount;

    @Expose
    @SerializedName(value = "name")
    private String name;

    public String getArCityName() {
        return arCityName;
    }

    public String getArName() {
        return arName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public String getId() {
        return id;
    }

    public String getMaxDeliveryTime() {
        return maxDeliveryTime;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public String getName() {
        return name;
    }

    public void setArCityName(String arCityName) {
        this.arCityName = arCityName;
    }

    public void setArName(String arName) {
        this.arName = arName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxDeliveryTime(String maxDeliveryTime) {
        this.maxDeliveryTime = maxDeliveryTime;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public void setName(String name) {
        this.name = name;
    }
}
