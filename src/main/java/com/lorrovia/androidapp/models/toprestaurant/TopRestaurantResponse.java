/*
 * Wraps a top-restaurants reply: an error code, a title, a subtitle, and the list of TopRestaurant
 * entries read from the "results" array.
 */
package com.lorrovia.androidapp.models.toprestaurant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopRestaurantResponse implements Serializable {
    @Expose
    @SerializedName("error")
    private Integer error;

    @Expose
    @SerializedName("sub_title")
    private String subTitle;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("results")
    private List<TopRestaurant> restaurantData;

    /**
     * Starts the list empty, and Gson calls this no-argument constructor, so a reply without a
     * "results" key still yields a list to iterate. An explicit JSON null, or a call to
     * setRestaurantData(null), still leaves the field null.
     */
    public TopRestaurantResponse() {
        this.restaurantData = new ArrayList<>();
    }

    public Integer getError() {
        return error;
    }

    public List<TopRestaurant> getRestaurantData() {
        return restaurantData;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setRestaurantData(List<TopRestaurant> restaurantData) {
        this.restaurantData = restaurantData;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
