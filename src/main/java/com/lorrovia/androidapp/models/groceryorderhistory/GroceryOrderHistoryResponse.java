/*
 * Reuses the restaurant OrderHistory model for grocery orders. The "results" array maps to a List
 * of it, which is null when the key is missing.
 */
package com.lorrovia.androidapp.models.groceryorderhistory;

import com.lorrovia.androidapp.models.restaurantorderhistory.OrderHistory;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroceryOrderHistoryResponse {

    @Expose
    @SerializedName("results")
    private List<OrderHistory> orderHistory;

    public List<OrderHistory> getOrderHistory() {
        return orderHistory;
    }
}
