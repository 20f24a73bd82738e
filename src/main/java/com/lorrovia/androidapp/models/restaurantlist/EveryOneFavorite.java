/*
 * Describes one restaurant in a favorites list: its id, name, image, rating, offer text and
 * delivery charge. Every field is a String taken as-is from the JSON, so a numeric rating such as
 * 4.5 becomes "4.5", and sorting must parse it first because string order puts "10" before "9". It
 * is the element type of EveryOneFavoriteResponse.getResults().
 */
package com.lorrovia.androidapp.models.restaurantlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EveryOneFavorite {

    @Expose
    @SerializedName("delivery_charge")
    private String deliveryCharge;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("offer")
    private String offer;
    @Expose
    @SerializedName("rating")
    private String rating;
    @Expose
    @SerializedName("restaurant_image")
    private String restaurantImage;

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOffer() {
        return offer;
    }

    public String getRating() {
        return rating;
    }

    public String getRestaurantImage() {
        return restaurantImage;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRestaurantImage(String restaurantImage) {
        this.restaurantImage = restaurantImage;
    }
}
