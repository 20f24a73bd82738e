/*
 * Gson wraps an UploadResult, read from "results", with a boxed error code.
 */
package com.lorrovia.androidapp.models.giftcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadResponse {
    @Expose
    @SerializedName("error")
    private Integer error;
    /**
     * This stays null when "results" is absent, for example in a failed upload reply, so check it
     * before use.
     */
    @Expose
    @SerializedName("results")
    private UploadResult uploadResult;

    public Integer getError() {
        return this.error;
    }

    public UploadResult getUploadResult() {
        return this.uploadResult;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setUploadResult(UploadResult uploadResult) {
        this.uploadResult = uploadResult;
    }
}
