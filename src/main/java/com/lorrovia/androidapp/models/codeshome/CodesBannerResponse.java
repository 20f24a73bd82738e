/*
 * Wraps a banner list reply: an error code from "error" and CodesBanner entries from "results".
 * Both stay null when their keys are absent. Because error is a boxed Integer, comparing it with
 * an int needs a null check first.
 */
package com.lorrovia.androidapp.models.codeshome;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class CodesBannerResponse {
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("results")
    @Expose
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
