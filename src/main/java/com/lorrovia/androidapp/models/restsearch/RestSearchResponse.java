/*
 * Wraps the "results" array of a restaurant search as SearchData entries, returned by
 * getRestSearchResult as Gson decoded it.
 */
package com.lorrovia.androidapp.models.restsearch;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RestSearchResponse implements Serializable {

    @Expose
    @SerializedName("results")
    private List<SearchData> restSearchResult;

    public List<SearchData> getRestSearchResult() {
        return restSearchResult;
    }
}
