/*
 * Holds restaurant details read by Gson: name, id, cuisines, rating, main image, review count,
 * average cost, distance, facilities, services, offer text, a favorite flag and a list of profile
 * image strings. The class implements Serializable, and favoriteFlag is its only field with a
 * setter.
 */
package com.lorrovia.androidapp.models.coderestaurant;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodeRestaurantDetails implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("cuisines")
    private String cuisines;

    @Expose
    @SerializedName("rating")
    private String rating;

    @Expose
    @SerializedName("img_path")
    private String imgPath;

    /**
     * Counts and cost arrive as strings, so a JSON number such as 12 becomes "12".
     */
    @Expose
    @SerializedName("review_count")
    private String reviewCount;

    @Expose
    @SerializedName("avg_cost")
    private String avgCost;

    @Expose
    @SerializedName("distance")
    private String distance;

    @Expose
    @SerializedName("facilities")
    private String facilities;

    /**
     * Primitive int that stays 0 when the key is missing. setFavoriteFlag changes it locally after
     * parsing.
     */
    @Expose
    @SerializedName("favorite_flag")
    private int favoriteFlag;

    @Expose
    @SerializedName("offer_text")
    private String offerText;

    /**
     * Null if profile_images is absent and empty for [], so check both before indexing; get(0) on
     * an empty list throws IndexOutOfBoundsException.
     */
    @Expose
    @SerializedName("profile_images")
    private List<String> profileImages;

    @Expose
    @SerializedName("services")
    private String services;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getCuisines() {
        return cuisines;
    }

    public String getRating() {
        return rating;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getReviewCount() {
        return reviewCount;
    }

    public String getAvgCost() {
        return avgCost;
    }

    public String getDistance() {
        return distance;
    }

    public String getFacilities() {
        return facilities;
    }

    public int getFavoriteFlag() {
        return favoriteFlag;
    }

    public void setFavoriteFlag(int favoriteFlag) {
        this.favoriteFlag = favoriteFlag;
    }

    public String getOfferText() {
        return offerText;
    }

    public List<String> getProfileImages() {
        return profileImages;
    }

    public String getServices() {
        return services;
    }
}
