/*
 * Holds two lists of ReviewTag, parsed from "like_list" and "dislike_list".
 */
package com.lorrovia.androidapp.models.reviewtag;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReviewTagResult {

    /**
     * Set explicitly to null, unlike the empty-list defaults in the search models, so a missing
     * key leaves null and either list needs a null check before iterating.
     */
    @Expose
    @SerializedName("like_list")
    private List<ReviewTag> likeList = null;
    @Expose
    @SerializedName("dislike_list")
    private List<ReviewTag> dislikeList = null;

    public List<ReviewTag> getDislikeList() {
        return dislikeList;
    }

    public List<ReviewTag> getLikeList() {
        return likeList;
    }

    public void setDislikeList(List<ReviewTag> dislikeList) {
        this.dislikeList = dislikeList;
    }

    public void setLikeList(List<ReviewTag> likeList) {
        this.likeList = likeList;
    }
}
