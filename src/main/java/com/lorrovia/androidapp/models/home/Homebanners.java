/*
 * Wraps the "results" array of a banner section as HomeBannerData objects. Results uses it for
 * both "homebanners" and "homebanners_two".
 */
package com.lorrovia.androidapp.models.home;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Homebanners {

    /**
     * An empty list by default, so a missing "results" key gives an empty list rather than null.
     */
    @Expose
    @SerializedName("results")
    private List<HomeBannerData> homeBannerData = new ArrayList<HomeBannerData>();

    public List<HomeBannerData> getHomeBannerData() {
        return homeBannerData;
    }

    public void setHomeBannerData(List<HomeBannerData> homeBannerData) {
        this.homeBannerData = homeBannerData;
    }
}
