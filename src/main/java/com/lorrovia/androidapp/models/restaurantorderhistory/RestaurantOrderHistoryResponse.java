/*
 * Wraps the "results" array of past orders as OrderHistory entries; getOrderHistory returns the
 * decoded list, or null without that key.
 */
package com.lorrovia.androidapp.models.restaurantorderhistory;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RestaurantOrderHistoryResponse implements Serializable {

    @Expose
    @SerializedName("results")
    private List<OrderHistory> orderHistory;

    public List<OrderHistory> getOrderHistory() {
        return orderHistory;
    }
}
