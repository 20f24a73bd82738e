/*
 * Gson model for one review: created date, reviewer full name, rating and review text, all held as
 * strings.
 */
package com.lorrovia.androidapp.models.restaurantdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Review {

    @Expose
    @SerializedName("created_date")
    private String createdDate;

    @Expose
    @SerializedName("full_name")
    private String fullName;

    /**
     * rating is text, so parse it before averaging; for example, Float.parseFloat("4.5") gives
     * 4.5.
     */
    @Expose
    @SerializedName("rating")
    private String rating;

    @Expose
    @SerializedName("review_text")
    private String reviewText;

    public String getCreatedDate() {
        return createdDate;
    }

    public String getFullName() {
        return fullName;
    }

    public String getRating() {
        return rating;
    }

    public String getReviewText() {
        return reviewText;
    }
}
