/*
 * Wraps the review tag response: an "error" code and a "results" object parsed into
 * ReviewTagResult. results has no initializer, so it is null when the key is absent.
 */
package com.lorrovia.androidapp.models.reviewtag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReviewTagResponse {

    @Expose
    @SerializedName("error")
    private Integer error;
    @Expose
    @SerializedName("results")
    private ReviewTagResult results;

    public Integer getError() {
        return error;
    }

    public ReviewTagResult getResults() {
        return results;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setResults(ReviewTagResult results) {
        this.results = results;
    }
}
