/*
 * Reply for the favorites list: an error code, a message, a title and the EveryOneFavorite entries
 * under "results".
 */
package com.lorrovia.androidapp.models.restaurantlist;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EveryOneFavoriteResponse {
    @Expose
    @SerializedName("error")
    private Integer error;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Starts null, unlike the lists in BrandsResponse and FavouriteChoiceResponse, so a missing
     * "results" key leaves getResults() returning null; check before iterating or reading size().
     */
    @Expose
    @SerializedName("results")
    private List<EveryOneFavorite> results = null;
    @Expose
    @SerializedName("title")
    private String title;

    public Integer getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public List<EveryOneFavorite> getResults() {
        return results;
    }

    public String getTitle() {
        return title;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResults(List<EveryOneFavorite> results) {
        this.results = results;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
