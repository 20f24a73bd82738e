/*
 * Reply for offers: an error code, a title and the OffersData list under "results". The list
 * starts null, so a missing key gives null from getOffersData(); the getter returns the stored
 * list itself, so sorting it in place also reorders this response's data.
 */
package com.lorrovia.androidapp.models.restaurantlist;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OffersResponse {

    @Expose
    @SerializedName("error")
    private Integer error;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("results")
    private List<OffersData> offersData = null;

    public Integer getError() {
        return error;
    }

    public List<OffersData> getOffersData() {
        return offersData;
    }

    public String getTitle() {
        return title;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setOffersData(List<OffersData> offersData) {
        this.offersData = offersData;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
