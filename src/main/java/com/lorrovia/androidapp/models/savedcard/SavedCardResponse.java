/*
 * Maps a saved card listing: an "error" code and a "results" array read into a list of
 * SavedCardData. The list starts null, so a response without "results" gives null rather than an
 * empty list.
 */
package com.lorrovia.androidapp.models.savedcard;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SavedCardResponse {

    @Expose
    @SerializedName("error")
    private Integer error;
    @Expose
    @SerializedName("results")
    private List<SavedCardData> savedCardData = null;

    public Integer getError() {
        return error;
    }

    public List<SavedCardData> getSavedCardData() {
        return savedCardData;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setSavedCardData(List<SavedCardData> savedCardData) {
        this.savedCardData = savedCardData;
    }
}
