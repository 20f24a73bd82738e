/*
 * Wraps the "results" value as one CodesRestOtherInfoData, together with the "error" number.
 * Unlike the menu reply, "results" here must be a JSON object, and an array under that key makes
 * Gson fail to parse.
 */
package com.lorrovia.androidapp.models.codesrestotherinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodesRestOtherInfoResponse {
    @Expose
    @SerializedName("results")
    private CodesRestOtherInfoData codesRestOtherInfoData;
    @Expose
    @SerializedName("error")
    private Integer error;

    public CodesRestOtherInfoData getCodesRestOtherInfoData() {
        return codesRestOtherInfoData;
    }

    public Integer getError() {
        return error;
    }

    public void setCodesRestOtherInfoData(CodesRestOtherInfoData codesRestOtherInfoData) {
        this.codesRestOtherInfoData = codesRestOtherInfoData;
    }

    public void setError(Integer error) {
        this.error = error;
    }
}
