/*
 * Maps a brand list reply, with the error code under "error" and CodesBrand entries under
 * "results". Neither field has a default value, so a missing key leaves it null.
 */
package com.lorrovia.androidapp.models.codeshome;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class CodesBrandResponse {
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("results")
    @Expose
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
