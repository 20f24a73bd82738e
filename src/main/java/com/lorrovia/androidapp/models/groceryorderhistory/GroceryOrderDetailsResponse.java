/*
 * Holds one grocery order's history detail reply: an error code, the order's OrderMaster record
 * and its list of OrderDetail entries. Both types are reused from the restaurant order-history
 * package, so grocery and restaurant history screens can share one model.
 */
package com.lorrovia.androidapp.models.groceryorderhistory;

import com.lorrovia.androidapp.models.restaurantorderhistory.OrderDetail;
import com.lorrovia.androidapp.models.restaurantorderhistory.OrderMaster;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroceryOrderDetailsResponse {

    @Expose
    @SerializedName("error")
    private Integer error;
    @Expose
    @SerializedName("order_master")
    private OrderMaster orderMaster;
    /**
     * Stays null when the reply has no "order_details" key, so iterating it without a null check
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("order_details")
    private List<OrderDetail> orderDetails = null;

    public Integer getError() {
        return error;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it alter this
     * response.
     */
    public List<OrderDetail> getOrderDetails() {
        return orderDetails;
    }

    public OrderMaster getOrderMaster() {
        return orderMaster;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setOrderDetails(List<OrderDetail> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setOrderMaster(OrderMaster orderMaster) {
        this.orderMaster = orderMaster;
    }
}
