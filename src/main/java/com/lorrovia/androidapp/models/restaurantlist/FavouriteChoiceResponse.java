/*
 * Reply for favourite choices: an error code, a title and the FavouriteChoiceData list under
 * "results", plus one local flag with no declared JSON key.
 */
package com.lorrovia.androidapp.models.restaurantlist;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FavouriteChoiceResponse {

    @Expose
    @SerializedName("error")
    private Integer error;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("results")
    private List<FavouriteChoiceData> favouriteChoiceData = new ArrayList<>();

    private boolean isShowLoader = false;

    public Integer getError() {
        return error;
    }

    public List<FavouriteChoiceData> getFavouriteChoiceData() {
        return favouriteChoiceData;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowLoader() {
        return isShowLoader;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setFavouriteChoiceData(List<FavouriteChoiceData> favouriteChoiceData) {
        this.favouriteChoiceData = favouriteChoiceData;
    }

    public void setShowLoader(boolean showLoader) {
        isShowLoader = showLoader;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
