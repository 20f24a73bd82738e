/*
 * Holds a cart response decoded by Gson: the "results" list of cart details, the cart's total
 * amount and its item count, each taken from the JSON key in its @SerializedName.
 */
package com.lorrovia.androidapp.models.restaurantmenu;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RestaurantCartResponse implements Serializable {

    @Expose
    @SerializedName("results")
    private List<CartDetail> cartDetails;

    /**
     * A Double rather than a double, so it stays null when the key is missing.
     */
    @Expose
    @SerializedName("total_amount")
    private Double totalAmount;

    /**
     * An int, so a missing key leaves 0.
     */
    @Expose
    @SerializedName("total_items")
    private int totalItems;

    public List<CartDetail> getCartDetails() {
        return cartDetails;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }
}
