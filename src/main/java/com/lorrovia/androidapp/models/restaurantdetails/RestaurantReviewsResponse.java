/*
 * Gson model for a reviews response: an error code and message, a list of RestPendingReview
 * entries and a list of Review entries.
 */
package com.lorrovia.androidapp.models.restaurantdetails;

import com.lorrovia.androidapp.models.restaurantlist.RestPendingReview;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RestaurantReviewsResponse {

    /**
     * Boxed Integer, so a missing error key yields null; check for null before unboxing.
     */
    @Expose
    @SerializedName("error")
    private Integer error;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("rest_pending_review")
    private List<RestPendingReview> restPendingReview;

    @Expose
    @SerializedName("reviews")
    private List<Review> reviews;

    public Integer getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public List<RestPendingReview> getRestPendingReview() {
        return restPendingReview;
    }

    public List<Review> getReviews() {
        return reviews;
    }
}
