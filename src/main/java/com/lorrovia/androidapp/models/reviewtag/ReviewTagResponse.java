package com.lorrovia.androidapp.models.reviewtag;

import k8.a_2;
import k8.c_2;

/**
 * results has no initializer and may be null even when error is present, so check it before
 * reading the tag lists.
 */
public class ReviewTagResponse {

    @a_2
    @c_2("error")
    private Integer error;
    @a_2
    @c_2("results")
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
