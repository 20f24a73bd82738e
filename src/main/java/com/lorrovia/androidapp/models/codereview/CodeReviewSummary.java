/*
 * Holds the like and dislike tallies of a review summary, both read as LikesSummary lists from
 * "likes_summary" and "dislikes_summary". Both lists start null and stay null when their key is
 * missing, so callers must check them before iterating.
 */
package com.lorrovia.androidapp.models.codereview;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class CodeReviewSummary {
    @SerializedName("likes_summary")
    @Expose
    private List<LikesSummary> likesSummary = null;
    @SerializedName("dislikes_summary")
    @Expose
    private List<LikesSummary> dislikesSummary = null;

    public List<LikesSummary> getDislikesSummary() {
        return dislikesSummary;
    }

    public List<LikesSummary> getLikesSummary() {
        return likesSummary;
    }

    public void setDislikesSummary(List<LikesSummary> dislikesSummary) {
        this.dislikesSummary = dislikesSummary;
    }

    public void setLikesSummary(List<LikesSummary> likesSummary) {
        this.likesSummary = likesSummary;
    }
}
