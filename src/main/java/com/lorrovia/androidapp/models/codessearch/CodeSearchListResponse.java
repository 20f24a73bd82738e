package com.lorrovia.androidapp.models.codessearch;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The autofill search answer, where "results" is a list of sections (a title over its entries),
 * unlike CodeSearchResponse, whose "results" groups the cuisine, location and restaurant sections
 * under their own keys.
 */
public class CodeSearchListResponse {
    @Expose
    @SerializedName("error")
    private Integer error;
    @Expose
    @SerializedName("results")
    private List<CodeSearchData> results;

    public Integer getError() {
        return error;
    }

    public List<CodeSearchData> getResults() {
        return results;
    }
}
