/*
 * Maps a JSON object with an "error" code and a "results" array of plain strings through Gson,
 * keeping the recently searched terms as a list of String.
 */
package com.lorrovia.androidapp.models.restsearch;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RestRecentlySearchResponse {

    @Expose
    @SerializedName("error")
    private Integer error;
    /**
     * No initializer, so a response without "results" leaves recentSearch null; check for null
     * before iterating.
     */
    @Expose
    @SerializedName("results")
    private List<String> recentSearch;

    public Integer getError() {
        return error;
    }

    public List<String> getRecentSearch() {
        return recentSearch;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setRecentSearch(List<String> recentSearch) {
        this.recentSearch = recentSearch;
    }
}
