/*
 * Reply listing brands: an error code, a heading title and the BrandData list under "results". The
 * list starts empty, so a reply without "results" still yields an iterable list; getBrandData
 * returns the stored list itself, so edits by a caller change this object.
 */
package com.lorrovia.androidapp.models.restaurantlist;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrandsResponse {

    @Expose
    @SerializedName("error")
    private Integer error;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("results")
    private List<BrandData> brandData = new ArrayList<>();

    public List<BrandData> getBrandData() {
        return brandData;
    }

    public Integer getError() {
        return error;
    }

    public String getTitle() {
        return title;
    }

    public void setBrandData(List<BrandData> brandData) {
        this.brandData = brandData;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
