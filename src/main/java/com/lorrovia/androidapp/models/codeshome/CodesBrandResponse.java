package com.lorrovia.androidapp.models.codeshome;

import java.util.List;

import serialization.JsonField;
import serialization.OverlayHost;

/**
 * Wraps an "error" value and a "results" list of brands.
 */
public class CodesBrandResponse {
    @JsonField("error")
    @OverlayHost
    private Integer error;
    /**
     * Starts null, so getCodesBrands() may return null.
     */
    @JsonField("results")
    @OverlayHost
    private List<CodesBrand> codesBrands = null;

    public List<CodesBrand> getCodesBrands() {
        return codesBrands;
    }

    public Integer getError() {
        return error;
    }

    public void setCodesBrands(List<CodesBrand> codesBrands) {
        this.codesBrands = codesBrands;
    }

    public void setError(Integer error) {
        this.error = error;
    }
}
