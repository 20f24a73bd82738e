/*
 * Wraps a reply listing charity packages together with an error code, both filled by Gson from the
 * JSON keys below.
 */
package com.lorrovia.androidapp.models.charity;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CharityPackageResponse {

    @Expose
    @SerializedName("error")
    private Integer error;

    /**
     * Starts as null and stays null when "charity_packages" is absent, so callers must test for
     * null as well as for empty before iterating.
     */
    @Expose
    @SerializedName("charity_packages")
    private List<CharityPackage> charityPackages = null;

    public List<CharityPackage> getCharityPackages() {
        return charityPackages;
    }

    public Integer getError() {
        return error;
    }

    public void setCharityPackages(List<CharityPackage> charityPackages) {
        this.charityPackages = charityPackages;
    }

    public void setError(Integer error) {
        this.error = error;
    }
}
