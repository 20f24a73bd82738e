/*
 * Unwraps a review reply whose results key holds one CodeReviewData object, and gives null when
 * the key is absent.
 */
package com.lorrovia.androidapp.models.codereview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodeReviewResponse {

    @Expose
    @SerializedName("results")
    private CodeReviewData codeReviewData;

    public CodeReviewData getCodeReviewData() {
        return codeReviewData;
    }
}
