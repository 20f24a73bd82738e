package com.lorrovia.androidapp.models.reviewtag;

import java.util.List;

import k8.a_2;
import k8.c_2;

/**
 * Both lists start as null, not empty, unlike the list fields in SearchData. Callers must
 * null-check them before iterating.
 */
public class ReviewTagResult {

    @a_2
    @c_2("like_list")
    private List<ReviewTag> likeList = null;
    @a_2
    @c_2("dislike_list")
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
