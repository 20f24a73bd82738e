/*
 * Holds a Gson-parsed banner reply: an integer error value and a "results" array of TopBannerData,
 * the element type RestaurantData.setRestTopBanners accepts. The list starts empty, so an absent
 * results key yields an empty list.
 */
package com.lorrovia.androidapp.models.restaurantlist;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopBannerResponse {

    @Expose @SerializedName("error")
    private Integer error;
    @Expose @SerializedName("results")
    private List<TopBannerData> topBannerData = new ArrayList<>();

    public Integer getError() {
        return error;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public List<TopBannerData> getTopBannerData() {
        return topBannerData;
    }

    public void setTopBannerData(List<TopBannerData> topBannerData) {
        this.topBannerData = topBannerData;
    }
}
