/*
 * Gson response that reads the JSON "results" object into an EasyPointsToApplyData.
 */
package com.lorrovia.androidapp.models.applyeasypoints;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EasyPointsToApplyResponse {

    @Expose
    @SerializedName("results")
    private EasyPointsToApplyData easyPointsToApplyData;

    public EasyPointsToApplyData getEasyPointsToApplyData() {
        return easyPointsToApplyData;
    }
}
