/*
 * Holds a Gson-parsed reply made of an integer error value and a "results" array of
 * RestPendingReview items. It implements Serializable, so Java serialization of an instance also
 * needs the list and every element in it to be serializable.
 */
package com.lorrovia.androidapp.models.restaurantlist;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RestPendingReviewResponse implements Serializable {

    @Expose @SerializedName("error")
    private Integer error;
    @Expose @SerializedName("results")
    private List<RestPendingReview> restPendingReview;

    public Integer getError() {
        return error;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public List<RestPendingReview> getRestPendingReview() {
        return restPendingReview;
    }

    public void setRestPendingReview(List<RestPendingReview> topBannerData) {
        this.restPendingReview = topBannerData;
    }


}
