/*
 * Describes a restaurant review still waiting for the user: an id, the restaurant's id and name,
 * and three display texts for the prompt. It implements Serializable, so an instance can be stored
 * wherever a Serializable is accepted, such as an Android Intent extra.
 */
package com.lorrovia.androidapp.models.restaurantlist;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RestPendingReview implements Serializable {

    /**
     * The id comes from the key "id" and is held apart from restId, which comes from rest_id, so a
     * request that needs the restaurant must use getRestId().
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("rate_review_text")
    private String rateReviewText;
    @Expose
    @SerializedName("rest_id")
    private String restId;
    @Expose
    @SerializedName("restaurant_name")
    private String restaurantName;
    @Expose
    @SerializedName("review_sub_text")
    private String reviewSubText;
    /**
     * All three prompt texts are nullable Strings; getReviewText, getReviewSubText and
     * getRateReviewText return null when their keys are absent, so set them on views only after a
     * check.
     */
    @Expose
    @SerializedName("review_text")
    private String reviewText;

    public String getId() {
        return id;
    }

    public String getRateReviewText() {
        return rateReviewText;
    }

    public String getRestId() {
        return restId;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public String getReviewSubText() {
        return reviewSubText;
    }

    public String getReviewText() {
        return reviewText;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRateReviewText(String rateReviewText) {
        this.rateReviewText = rateReviewText;
    }

    public void setRestId(String restId) {
        this.restId = restId;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public void setReviewSubText(String reviewSubText) {
        this.reviewSubText = reviewSubText;
    }

    public void setReviewText(String reviewText) {
        this.reviewText = reviewText;
    }
}
