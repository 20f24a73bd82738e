/*
 * Gson model for one entry of recent_order_data. Seven JSON keys map to private string fields, and
 * the class has getters only, so a parsed instance cannot be changed through it.
 */
package com.lorrovia.androidapp.models.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecentOrderData {

    @Expose
    @SerializedName("image_path")
    private String imagePath;

    @Expose
    @SerializedName("restaurant_name")
    private String restaurantName;

    @Expose
    @SerializedName("restaurant_id")
    private String restaurantId;

    @Expose
    @SerializedName("offer")
    private String offer;

    @Expose
    @SerializedName("order_date")
    private String orderDate;

    /**
     * Ratings arrive as text, so parse them before any numeric comparison or sort; as strings,
     * "10" sorts before "9".
     */
    @Expose
    @SerializedName("ratings")
    private String ratings;

    @Expose
    @SerializedName("rest_distance")
    private String restDistance;

    public String getImagePath() {
        return imagePath;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public String getOffer() {
        return offer;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getRatings() {
        return ratings;
    }

    public String getRestDistance() {
        return restDistance;
    }
}
