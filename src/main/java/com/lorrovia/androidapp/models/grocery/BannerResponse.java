/*
 * Maps a server reply through Gson's @SerializedName keys into an integer "error" code and a
 * "results" array of HomeBannerData items, which come from the home models package.
 */
package com.lorrovia.androidapp.models.grocery;

import com.lorrovia.androidapp.models.home.HomeBannerData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerResponse {

    @Expose
    @SerializedName(value = "error")
    private Integer error;

    @Expose
    @SerializedName(value = "results")
    private List<HomeBannerData> homeBannerData = null;

    public Integer getError() {
        return error;
    }

    public List<HomeBannerData> getHomeBannerData() {
        return homeBannerData;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setHomeBannerData(List<HomeBannerData> homeBannerData) {
        this.homeBannerData = homeBannerData;
    }
}
