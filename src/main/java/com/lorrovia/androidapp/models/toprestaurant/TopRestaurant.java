/*
 * Holds one restaurant entry from a top-restaurants list; TopRestaurantResponse fills one instance
 * per element of its "results" array. Every field is a String taken as-is from the JSON, including
 * numeric-looking ones such as distance, ratings and delivery charge. Parsing, sorting by value
 * and formatting are therefore left to the code that shows the entry. Accessors only read or write
 * their single field, and a key absent from an element leaves that field null.
 */
package com.lorrovia.androidapp.models.toprestaurant;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopRestaurant implements Serializable {
    @Expose
    @SerializedName("cuisine_name")
    private String cuisineName;

    @Expose
    @SerializedName("delivery_charge")
    private String deliveryCharge;

    @Expose
    @SerializedName("distance")
    private String distance;

    @Expose
    @SerializedName("max_delivery_time")
    private String maxDeliveryTime;

    @Expose
    @SerializedName("ratings")
    private String ratings;

    /**
     * Kept as text copied from the reply, and nothing here keeps ids unique across the list.
     */
    @Expose
    @SerializedName("restaurant_id")
    private String restaurantId;

    /**
     * Holds whatever text the reply gives for the image, and nothing here checks that it is a
     * usable address or path.
     */
    @Expose
    @SerializedName("restaurant_image")
    private String restaurantImage;

    @Expose
    @SerializedName("restaurant_name")
    private String restaurantName;

    public String getCuisineName() {
        return cuisineName;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public String getDistance() {
        return distance;
    }

    public String getMaxDeliveryTime() {
        return maxDeliveryTime;
    }

    public String getRatings() {
        return ratings;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public String getRestaurantImage() {
        return restaurantImage;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setCuisineName(String cuisineName) {
        this.cuisineName = cuisineName;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setMaxDeliveryTime(String maxDeliveryTime) {
        this.maxDeliveryTime = maxDeliveryTime;
    }

    public void setRatings(String ratings) {
        this.ratings = ratings;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public void setRestaurantImage(String restaurantImage) {
        this.restaurantImage = restaurantImage;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }
}
