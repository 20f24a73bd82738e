/*
 * Unwraps the results array into a list of CodePendingReview. The list is null if results is
 * absent and empty for [].
 */
package com.lorrovia.androidapp.models.codeshome;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodePendingReviewResponse {

    @Expose
    @SerializedName("results")
    private List<CodePendingReview> codePendingReviewList;

    public List<CodePendingReview> getCodePendingReviewList() {
        return codePendingReviewList;
    }
}
