/*
 * Describes one restaurant entry as Gson reads it from a JSON object: eleven fields, each bound to
 * the snake_case key in its SerializedName, with one getter and one setter per field and no logic
 * between them. Every field is a String, so any key missing from the JSON leaves its field null.
 * Callers that compute with prices, times, distances or ratings must parse the text themselves.
 */
package com.lorrovia.androidapp.models.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DiscountRestaurantData {

    @Expose
    @SerializedName("cuisine")
    private String cuisine;

    /**
     * Kept as text even when the server sends a number. Gson's String handling reads a JSON number
     * such as 2.50 as the string "2.50", so the format is kept but the value is not checked.
     */
    @Expose
    @SerializedName("delivery_charge")
    private String deliveryCharge;

    @Expose
    @SerializedName("image_path")
    private String imagePath;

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

    /**
     * Also text, so ratings sent as 9 and 10 arrive as "9" and "10". Compared as strings, "10"
     * sorts before "9".
     */
    @Expose
    @SerializedName("ratings")
    private String ratings;

    @Expose
    @SerializedName("rest_distance")
    private String restDistance;

    /**
     * Uses the same key and String type as restaurantId in BestFoodItem and
     * FeaturedRestaurantData, so ids from those entries can be compared with equals.
     */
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
