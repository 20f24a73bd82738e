/*
 * Wraps a search reply: an "error" code plus a nested "results" object of type CodeSearchResult,
 * both filled from JSON by Gson's field mapping.
 */
package com.lorrovia.androidapp.models.codessearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodeSearchResponse {
    /**
     * This is a boxed Integer, so it is null when the key is missing, and unboxing it to int would
     * then throw NullPointerException.
     */
    @Expose
    @SerializedName("error")
    private Integer error;
    @Expose
    @SerializedName("results")
    private CodeSearchResult results;

    public Integer getError() {
        return error;
    }

    public CodeSearchResult getResults() {
        return results;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setResults(CodeSearchResult results) {
        this.results = results;
    }
}
