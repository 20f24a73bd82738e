/*
 * Holds one parsed review reply: a summary object, the review list from "reviews" and pending
 * reviews from "arrPending". Gson fills each field by its SerializedName key. The review list
 * starts null, but the pending list starts as an empty ArrayList. So when "arrPending" is missing,
 * the pending list is still non-null, while a missing "reviews" leaves getReviews returning null.
 */
package com.lorrovia.androidapp.models.codereview;

import com.lorrovia.androidapp.models.coderestaurant.CodeRestReview;
import com.lorrovia.androidapp.models.codeshome.CodePendingReview;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class CodeReviewData {
    @SerializedName("summary")
    @Expose
    private CodeReviewSummary reviewSummary;

    @SerializedName("reviews")
    @Expose
    private List<CodeRestReview> reviews = null;
    @SerializedName("arrPending")
    @Expose
    private List<CodePendingReview> codePendingReviewList = new ArrayList<>();

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object too.
     */
    public List<CodePendingReview> getCodePendingReviewList() {
        return codePendingReviewList;
    }

    public CodeReviewSummary getReviewSummary() {
        return reviewSummary;
    }

    public List<CodeRestReview> getReviews() {
        return reviews;
    }

    public void setCodePendingReviewList(List<CodePendingReview> codePendingReviewList) {
        this.codePendingReviewList = codePendingReviewList;
    }

    public void setReviewSummary(CodeReviewSummary reviewSummary) {
        this.reviewSummary = reviewSummary;
    }

    public void setReviews(List<CodeRestReview> reviews) {
        this.reviews = reviews;
    }
}
