package com.lorrovia.androidapp.models.codeshome;

import java.util.List;

import serialization.JsonField;
import serialization.OverlayHost;

/**
 * Wraps an "error" value and a "results" list of banners.
 */
public class CodesBannerResponse {
    @JsonField("error")
    @OverlayHost
    private Integer error;
    /**
     * Starts null, so getCodesBanners() may return null.
     */
    @JsonField("results")
    @OverlayHost
    private List<CodesBanner> codesBanners = null;

    public List<CodesBanner> getCodesBanners() {
        return codesBanners;
    }

    public Integer getError() {
        return error;
    }

    public void setCodesBanners(List<CodesBanner> codesBanners) {
        this.codesBanners = codesBanners;
    }

    public void setError(Integer error) {
        this.error = error;
    }

}
