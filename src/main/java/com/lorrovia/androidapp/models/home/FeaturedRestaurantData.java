/*
 * Describes one restaurant entry as Gson reads it from a JSON object. It has the same eleven
 * String fields and keys as DiscountRestaurantData plus one int read from "live_tracking". Each
 * field has a plain getter and setter with no validation, and missing String keys stay null. The
 * two classes share no supertype, so code that takes one of them cannot take the other.
 */
package com.lorrovia.androidapp.models.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeaturedRestaurantData {

    @Expose
    @SerializedName("cuisine")
    private String cuisine;

    /**
     * Text rather than a number: a JSON number such as 5 is stored as "5", and nothing here checks
     * it.
     */
    @Expose
    @SerializedName("delivery_charge")
    private String deliveryCharge;

    @Expose
    @SerializedName("image_path")
    private String imagePath;

    /**
     * This is the only primitive field in the class. When "live_tracking" is absent or null it
     * stays 0, so a 0 cannot be told apart from a missing value. A value that is not an integer,
     * such as 1.5 or "yes", makes Gson fail the whole parse, not just this field.
     */
    @Expose
    @SerializedName("live_tracking")
    private int liveTrack;

    @Expose
    @SerializedName("location_name")
    private String locationName;

    @Expose
    @SerializedName("max_delivery_time")
    private String maxDeliveryTime;

    @Expose
    @SerializedName("minimum_price")
    private String minimumPrice;

    @Expose
    @SerializedName("offer")
    private String offer;

    @Expose
    @SerializedName("ratings")
    private String ratings;

    @Expose
    @SerializedName("rest_distance")
    private String restDistance;

    @Expose
    @SerializedName("restaurant_id")
    private String restaurantId;

    @Expose
    @SerializedName("restaurant_name")
    private String restaurantName;

    public String getCuisine() {
        return cuisine;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * Returns the raw int with no mapping, so callers decide what each number means.
     */
    public int getLiveTrack() {
        return liveTrack;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getMaxDeliveryTime() {
        return maxDeliveryTime;
    }

    public String getMinimumPrice() {
        return minimumPrice;
    }

    public String getOffer() {
        return offer;
    }

    public String getRatings() {
        return ratings;
    }

    public String getRestDistance() {
        return restDistance;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setCuisine(String cuisine) {
        this.cuisine = cuisine;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setLiveTrack(int liveTrack) {
        this.liveTrack = liveTrack;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setMaxDeliveryTime(String maxDeliveryTime) {
        this.maxDeliveryTime = maxDeliveryTime;
    }

    public void setMinimumPrice(String minimumPrice) {
        this.minimumPrice = minimumPrice;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public void setRatings(String ratings) {
        this.ratings = ratings;
    }

    public void setRestDistance(String restDistance) {
        this.restDistance = restDistance;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }
}
