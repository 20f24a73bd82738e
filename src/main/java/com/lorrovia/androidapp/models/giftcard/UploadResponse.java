package com.lorrovia.androidapp.models.giftcard;

import k8.a_2;
import k8.c_2;

/**
 * uploadResult and error both start null, so null-check them before dereferencing or unboxing. The
 * key "results" sits on uploadResult.
 */
public class UploadResponse {
    @a_2
    @c_2("error")
    private Integer error;
    @a_2
    @c_2("results")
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
