/*
 * Describes one restaurant offer card: restaurant id and name, cuisine, location, distance, image
 * path, ratings, offer and deal texts, delivery charge, minimum price, maximum delivery time and a
 * live-tracking value. Every field except liveTrack is a String copied from the JSON, so numeric
 * values arrive as text and must be parsed before arithmetic or ordering. OffersResponse holds a
 * list of these under "results".
 */
package com.lorrovia.androidapp.models.restaurantlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OffersData {

    @Expose
    @SerializedName("cuisine_name")
    private String cuisineName;
    @Expose
    @SerializedName("deals_on")
    private String dealsOn;
    @Expose
    @SerializedName("delivery_charge")
    private String deliveryCharge;
    /**
     * The Java name drops the rest_ prefix of the key rest_distance; the annotation value, not the
     * field name, decides which JSON key fills it.
     */
    @Expose
    @SerializedName("rest_distance")
    private String distance;
    @Expose
    @SerializedName("image_path")
    private String imagePath;
    /**
     * Primitive int from live_tracking: an absent key gives 0 and a number or numeric string such
     * as "1" gives 1, while a JSON true or false makes Gson fail the whole parse, since this key
     * is an int here but a Boolean in OrderDetails.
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
    /**
     * Kept as text like maxDeliveryTime; a value such as "150" must go through Integer.parseInt or
     * Double.parseDouble, which throw on null or non-numeric text.
     */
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
    @SerializedName("restaurant_id")
    private String restaurantId;
    @Expose
    @SerializedName("restaurant_name")
    private String restaurantName;

    public String getCuisineName() {
        return cuisineName;
    }

    public String getDealsOn() {
        return dealsOn;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public String getDistance() {
        return distance;
    }

    public String getImagePath() {
        return imagePath;
    }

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

    public String getRestaurantId() {
        return restaurantId;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setCuisineName(String cuisineName) {
        this.cuisineName = cuisineName;
    }

    public void setDealsOn(String dealsOn) {
        this.dealsOn = dealsOn;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }
}
