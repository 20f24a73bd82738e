package com.lorrovia.androidapp.models.codessearch;

import k8.OverlayHost;
import k8.ApiField;

/**
 * The field is boxed Integer, so a missing value stays null.
 */
public class CodeSearchResponse {
    @OverlayHost
    @ApiField("error")
    private Integer error;
    @OverlayHost
    @ApiField("results")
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
