/*
 * Groups three lists from one JSON object: "photos" and "menu" both parse into large/thumb Photo
 * entries, and "reviews" parses into CodeRestReview items.
 */
package com.lorrovia.androidapp.models.codesrestotherinfo;

import com.lorrovia.androidapp.models.coderestaurant.CodeRestReview;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodesRestOtherInfoData {

    @Expose
    @SerializedName("photos")
    private List<Photo> photos = null;
    @Expose
    @SerializedName("menu")
    private List<Photo> menu = null;
    @Expose
    @SerializedName("reviews")
    private List<CodeRestReview> reviews = null;

    public List<Photo> getMenu() {
        return menu;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public List<CodeRestReview> getReviews() {
        return reviews;
    }

    public void setMenu(List<Photo> menu) {
        this.menu = menu;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public void setReviews(List<CodeRestReview> reviews) {
        this.reviews = reviews;
    }
}
