/*
 * Holds one review as Gson reads it: the reviewer's name, a rating kept as text, the review text,
 * images, a date, and lists of likes and dislikes. Two fields accept alternate JSON keys, so one
 * class parses review payloads that use either naming. Because it is Serializable, the nested
 * image, like and dislike types must also be Serializable for Java serialization of a review to
 * succeed.
 */
package com.lorrovia.androidapp.models.coderestaurant;

import com.lorrovia.androidapp.models.codereview.CodeReviewImage;
import com.lorrovia.androidapp.models.codereview.DislikeList;
import com.lorrovia.androidapp.models.codereview.LikeList;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodeRestReview implements Serializable {

    @Expose
    @SerializedName("full_name")
    private String fullName;

    @Expose
    @SerializedName("rating")
    private String rating;

    /**
     * Filled from "description" or "review_text"; when both are present, Gson keeps the later one,
     * and serializing writes "description".
     */
    @Expose
    @SerializedName(value = "description", alternate = "review_text")
    private String description;

    @Expose
    @SerializedName("review_images")
    private List<CodeReviewImage> reviewImages;

    /**
     * Read from "date" or "review_date" the same way; the value keeps whatever string format the
     * server sent, with no parsing into a date type.
     */
    @Expose
    @SerializedName(value = "date", alternate = "review_date")
    private String date;

    @Expose
    @SerializedName("like_list")
    private List<LikeList> likeList;

    @Expose
    @SerializedName("dislike_list")
    private List<DislikeList> dislikeList;

    public String getDate() {
        return date;
    }

    public List<DislikeList> getDislikeList() {
        return dislikeList;
    }

    public List<LikeList> getLikeList() {
        return likeList;
    }

    /**
     * The same date as getDate, read from "date" or "review_date".
     */
    public String getReviewDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getFullName() {
        return fullName;
    }

    public String getRating() {
        return rating;
    }

    public List<CodeReviewImage> getReviewImages() {
        return reviewImages;
    }


    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setReviewImages(List<CodeReviewImage> reviewImages) {
        this.reviewImages = reviewImages;
    }
}
