/*
 * Gson model for a cart details response: the CartDetail lines, the Restaurant, donation and tip
 * info objects, an error code, a message and a free delivery subscription flag.
 */
package com.lorrovia.androidapp.models.restaurantcart;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Serializable with no serialVersionUID. Java serialization also requires every non-null
 * referenced object, such as restaurant, to be Serializable; otherwise it throws
 * NotSerializableException.
 */
public class RestaurantCartDetailsResponse implements Serializable {

    @Expose
    @SerializedName("cart_details")
    private List<CartDetail> cartDetails;

    @Expose
    @SerializedName("restaurant")
    private Restaurant restaurant;

    /**
     * donation_enabled and error are boxed Integers that read as null when absent, whereas
     * free_delivery_subscribe is a primitive int that reads as 0. Unbox the boxed ones only after
     * a null check.
     */
    @Expose
    @SerializedName("donation_enabled")
    private Integer donationEnabled;

    @Expose
    @SerializedName("donation_info")
    private DonationInfo donationInfo;

    @Expose
    @SerializedName("error")
    private Integer error;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("free_delivery_subscribe")
    private int freeDeliverySubscribe;

    @Expose
    @SerializedName("tip_info")
    private TipInfo tipInfo;

    public List<CartDetail> getCartDetails() {
        return cartDetails;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public Integer getDonationEnabled() {
        return donationEnabled;
    }

    public DonationInfo getDonationInfo() {
        return donationInfo;
    }

    public Integer getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public int getFreeDeliverySubscribe() {
        return freeDeliverySubscribe;
    }

    public TipInfo getTipInfo() {
        return tipInfo;
    }
}
