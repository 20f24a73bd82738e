/*
 * Describes one restaurant branch, the element type of CodesBrand's branch list: names, rating,
 * cuisine, image, offer, distance, status, coordinates and two integer offer flags. Gson fills
 * every field from JSON. After that, only id and restId can change, through their setters. The
 * class implements Serializable, so a whole branch can go through Java serialization.
 */
package com.lorrovia.androidapp.models.coderestaurant;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodeBranch implements Serializable {

    @Expose
    @SerializedName("rest_name")
    private String restName;

    /**
     * id and rest_id are distinct keys, and setId never touches restId, so a caller that relies on
     * both must set each one.
     */
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("rating")
    private String rating;

    @Expose
    @SerializedName("rest_cuisine")
    private String restCuisine;

    @Expose
    @SerializedName("location_name")
    private String locationName;

    @Expose
    @SerializedName("rest_image_path")
    private String restImagePath;

    @Expose
    @SerializedName("rest_offer")
    private String restOffer;

    @Expose
    @SerializedName("rest_id")
    private String restId;

    @Expose
    @SerializedName("rest_distance")
    private String restDistance;

    /**
     * Primitive int: a missing or null key leaves 0, which looks the same as an explicit 0. A
     * quoted number such as "10" still parses.
     */
    @Expose
    @SerializedName("rest_product_discount")
    private int restProductDiscount;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Coordinates stay strings under the JSON's own spelling, lattitude. Convert them with
     * Double.parseDouble before numeric use; that call throws on empty text.
     */
    @Expose
    @SerializedName("lattitude")
    private String lattitude;

    @Expose
    @SerializedName("longitude")
    private String longitude;

    @Expose
    @SerializedName("rest_product_buy_one_get_one")
    private int restProductBuyOneGetOne;

    public String getRestName() {
        return restName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRating() {
        return rating;
    }

    public String getRestCuisine() {
        return restCuisine;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getRestImagePath() {
        return restImagePath;
    }

    public String getRestOffer() {
        return restOffer;
    }

    public String getRestId() {
        return restId;
    }

    public void setRestId(String restId) {
        this.restId = restId;
    }

    public String getRestDistance() {
        return restDistance;
    }

    public int getRestProductDiscount() {
        return restProductDiscount;
    }

    public String getStatus() {
        return status;
    }

    public String getLattitude() {
        return lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getRestProductBuyOneGetOne() {
        return restProductBuyOneGetOne;
    }
}
