/*
 * Gson response that reads the JSON "results" object into an ApplyEasyPointsData, returned by its
 * single getter.
 */
package com.lorrovia.androidapp.models.applyeasypoints;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplyEasyPointsResponse {

    @Expose
    @SerializedName("results")
    private ApplyEasyPointsData applyEasyPointsData;

    public ApplyEasyPointsData getApplyEasyPointsData() {
        return applyEasyPointsData;
    }
}
