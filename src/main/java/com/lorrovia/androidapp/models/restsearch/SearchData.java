/*
 * Serves as one Gson model for several search row shapes: restaurant fields (name, logo, ratings,
 * delivery), dish fields (food and menu ids, prices, discount) and label/value pairs.
 * RestSearchResult, RestSearchDishes and SearchHorizontalResponse all reuse it. Keys that a given
 * response does not send stay null. Every JSON-backed field is a String, including distance,
 * ratings, prices and percentages, so any comparison or arithmetic needs parsing by the caller.
 */
package com.lorrovia.androidapp.models.restsearch;

import com.lorrovia.androidapp.models.restaurantlist.FilterListData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchData implements Serializable{

    /**
     * Each field carries Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation reads
     * these fields and skips the three unannotated ones further down.
     */
    @Expose
    @SerializedName("rest_name")
    private String restName;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("cuisines")
    private String cuisines;
    @Expose
    @SerializedName("located_in")
    private String locatedIn;
    @Expose
    @SerializedName("distance")
    private String distance;
    @Expose
    @SerializedName("available_time")
    private String availableTime;
    /**
     * nosRating and totalRating are separate strings; nothing in the class derives one from the
     * other or checks that either is numeric.
     */
    @Expose
    @SerializedName("nos_rating")
    private String nosRating;
    @Expose
    @SerializedName("delivery_charge")
    private String deliveryCharge;
    @Expose
    @SerializedName("delivery_time")
    private String deliveryTime;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("total_rating")
    private String totalRating;
    @Expose
    @SerializedName("rest_logo")
    private String restLogo;
    @Expose
    @SerializedName("rest_offer")
    private String restOffer;
    /**
     * From mainType down to discountPerc the fields have getters but no setters, so in this class
     * their values come only from deserialization.
     */
    @Expose
    @SerializedName("main_type")
    private String mainType;
    @Expose
    @SerializedName("label")
    private String label;
    @Expose
    @SerializedName("value")
    private String value;
    @Expose
    @SerializedName("offer")
    private String offer;
    @Expose
    @SerializedName("food_id")
    private String foodId;
    @Expose
    @SerializedName("menu_id")
    private String menuId;
    @Expose
    @SerializedName("desc_food")
    private String descFood;
    @Expose
    @SerializedName("cuisine_name")
    private String cuisineName;
    /**
     * No method here relates price, actualPrice and discountPerc: a price of "80" and an
     * actual_price of "100" stay two strings, and discountPerc is whatever the JSON sent, not a
     * value computed from them.
     */
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("actual_price")
    private String actualPrice;
    @Expose
    @SerializedName("discount_perc")
    private String discountPerc;

    /**
     * type, horizontalList and filterListData carry no SerializedName or Expose annotation, unlike the fields
     * above. In this class they get values only from their initializers and setters.
     */
    private int type = 1;
    /**
     * Lets one SearchData hold a nested list of further SearchData rows; it starts empty, and
     * setHorizontalList replaces it by reference.
     */
    private List<SearchData> horizontalList = new ArrayList<>();
    /**
     * Starts empty and is replaced by reference through setFilterListData; FilterListData comes
     * from the restaurantlist models package.
     */
    private List<FilterListData> filterListData = new ArrayList<>();

    public String getAvailableTime() {
        return availableTime;
    }

    public String getCuisines() {
        return cuisines;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * Returns the stored list itself, so adding to it changes this object's contents.
     */
    public List<FilterListData> getFilterListData() {
        return filterListData;
    }

    public List<SearchData> getHorizontalList() {
        return horizontalList;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLocatedIn() {
        return locatedIn;
    }

    public String getNosRating() {
        return nosRating;
    }

    public String getRestLogo() {
        return restLogo;
    }

    public String getRestName() {
        return restName;
    }

    public String getRestOffer() {
        return restOffer;
    }

    public String getTotalRating() {
        return totalRating;
    }

    public String getMainType() {
        return mainType;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getOffer() {
        return offer;
    }

    public String getFoodId() {
        return foodId;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getDescFood() {
        return descFood;
    }

    public String getCuisineName() {
        return cuisineName;
    }

    public String getPrice() {
        return price;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public String getDiscountPerc() {
        return discountPerc;
    }

    /**
     * Returns 1, the initializer value, until setType changes it.
     */
    public int getType() {
        return type;
    }

    public void setAvailableTime(String availableTime) {
        this.availableTime = availableTime;
    }

    public void setCuisines(String cuisines) {
        this.cuisines = cuisines;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setFilterListData(List<FilterListData> filterListData) {
        this.filterListData = filterListData;
    }

    public void setHorizontalList(List<SearchData> horizontalList) {
        this.horizontalList = horizontalList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLocatedIn(String locatedIn) {
        this.locatedIn = locatedIn;
    }

    public void setNosRating(String nosRating) {
        this.nosRating = nosRating;
    }

    public void setRestLogo(String restLogo) {
        this.restLogo = restLogo;
    }

    public void setRestName(String restName) {
        this.restName = restName;
    }

    public void setRestOffer(String restOffer) {
        this.restOffer = restOffer;
    }

    public void setTotalRating(String totalRating) {
        this.totalRating = totalRating;
    }

    /**
     * Any int is accepted; no range is checked.
     */
    public void setType(int type) {
        this.type = type;
    }
}
