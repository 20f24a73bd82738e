/*
 * Models one restaurant in a dish search result, read from JSON by Gson through the SerializedName
 * keys. Its menu nests SearchData entries, the same type that other search responses use for their
 * rows. Distance stays a String, while availability and offer arrive as boxed Integers.
 */
package com.lorrovia.androidapp.models.restsearch;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RestSearchDishes implements Serializable{

    @Expose
    @SerializedName("rest_name")
    private String restName;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("cuisine_name")
    private String cuisineName;
    @Expose
    @SerializedName("located_in")
    private String locatedIn;
    @Expose
    @SerializedName("distance")
    private String distance;
    /**
     * Boxed Integer rather than int, so a missing key leaves null, and unboxing that null into an
     * int throws NullPointerException; the same holds for offer.
     */
    @Expose
    @SerializedName("available_now")
    private Integer availableNow;
    @Expose
    @SerializedName("parent_id")
    private String parentId;
    @Expose
    @SerializedName("offer")
    private Integer offer;
    /**
     * Starts as an empty ArrayList, so a JSON object without "menu" still gives an iterable list;
     * a JSON null or setMenu(null) replaces it with null.
     */
    @Expose
    @SerializedName("menu")
    private List<SearchData> menu = new ArrayList<>();

    public Integer getAvailableNow() {
        return availableNow;
    }

    public String getCuisineName() {
        return cuisineName;
    }

    public String getDistance() {
        return distance;
    }

    public String getImage() {
        return image;
    }

    public String getLocatedIn() {
        return locatedIn;
    }

    public List<SearchData> getMenu() {
        return menu;
    }

    public Integer getOffer() {
        return offer;
    }

    public String getParentId() {
        return parentId;
    }

    public String getRestName() {
        return restName;
    }

    public void setAvailableNow(Integer availableNow) {
        this.availableNow = availableNow;
    }

    public void setCuisineName(String cuisineName) {
        this.cuisineName = cuisineName;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLocatedIn(String locatedIn) {
        this.locatedIn = locatedIn;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getMenu.
     */
    public void setMenu(List<SearchData> menu) {
        this.menu = menu;
    }

    public void setOffer(Integer offer) {
        this.offer = offer;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setRestName(String restName) {
        this.restName = restName;
    }
}
