/*
 * A saved delivery address as the server sends it, decoded by Gson from the key in each
 * @SerializedName: city and location ids and names, each with an _ar counterpart where given, the
 * address's title, region, building, street, floor, room and landmark, its coordinates, a default
 * flag and a delivering value. Every field is a String, including ids, coordinates and flags, so
 * callers parse or compare text. Most fields have a getter and a setter; street, region_ar, floor
 * and delivering have getters only.
 */
package com.lorrovia.androidapp.models.useraddress;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserAddress implements Serializable {

    @Expose
    @SerializedName("city_name")
    private String cityName;

    @Expose
    @SerializedName("loc_city_id")
    private String locCityId;

    @Expose
    @SerializedName("location_id")
    private String locationId;

    @Expose
    @SerializedName("city_name_ar")
    private String cityNameAr;

    @Expose
    @SerializedName("address_id")
    private String addressId;

    @Expose
    @SerializedName("address_title")
    private String addressTitle;

    @Expose
    @SerializedName("region")
    private String region;

    @Expose
    @SerializedName("building")
    private String building;

    @Expose
    @SerializedName("land_mark")
    private String landMark;

    @Expose
    @SerializedName("room")
    private String room;

    @Expose
    @SerializedName("location_name")
    private String locationName;

    @Expose
    @SerializedName("location_name_ar")
    private String locationNameAr;

    @Expose
    @SerializedName("street")
    private String street;

    /**
     * Named isDefault because default is a Java keyword. It starts as "0", and because Gson builds
     * this object through its no-arg constructor, the initializer runs and the value stays "0"
     * when the JSON has no "default" key.
     */
    @Expose
    @SerializedName("default")
    private String isDefault = "0";

    @Expose
    @SerializedName("region_ar")
    private String regionAr;

    @Expose
    @SerializedName("floor")
    private String floor;

    /**
     * Latitude and longitude arrive as strings; a caller needing numbers must parse them, and a
     * missing key leaves null.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;

    @Expose
    @SerializedName("longitude")
    private String longitude;

    /**
     * Text sent under "delivering"; it has no setter, so only decoding fills it.
     */
    @Expose
    @SerializedName("delivering")
    private String delivering;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getLocCityId() {
        return locCityId;
    }

    public void setLocCityId(String locCityId) {
        this.locCityId = locCityId;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getCityNameAr() {
        return cityNameAr;
    }

    public void setCityNameAr(String cityNameAr) {
        this.cityNameAr = cityNameAr;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAddressTitle() {
        return addressTitle;
    }

    public void setAddressTitle(String addressTitle) {
        this.addressTitle = addressTitle;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getLandMark() {
        return landMark;
    }

    public void setLandMark(String landMark) {
        this.landMark = landMark;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLocationNameAr() {
        return locationNameAr;
    }

    public void setLocationNameAr(String locationNameAr) {
        this.locationNameAr = locationNameAr;
    }

    public String getStreet() {
        return street;
    }

    /**
     * Returns the raw flag text, for example "0" when unset; the getter and setter drop the is
     * prefix of the field.
     */
    public String getDefault() {
        return isDefault;
    }

    public void setDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getRegionAr() {
        return regionAr;
    }

    public String getFloor() {
        return floor;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDelivering() {
        return delivering;
    }
}
