/*
 * Wraps one order-detail reply that Gson fills from several keys: the order header under
 * order_master, its line items under order_details, the block under arrDelivery, and pending
 * reviews under arrReviews, plus an error code. Each getter returns the stored reference directly,
 * so changing a returned list changes this response.
 */
package com.lorrovia.androidapp.models.restaurantorderhistory;

import com.lorrovia.androidapp.models.restaurantlist.RestPendingReview;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderHistoryDetailsResponse implements Serializable {

    @Expose
    @SerializedName("arrDelivery")
    private DeliveryBoyDetails deliveryBoyDetails;

    /**
     * An Integer, so an absent error key yields null. Comparing the getter's result to an int with
     * == would unbox it and throw.
     */
    @Expose
    @SerializedName("error")
    private Integer error;

    /**
     * The = null initializer only repeats the default. If order_details is missing,
     * getOrderDetails returns null rather than an empty list, so check it before iterating.
     */
    @Expose
    @SerializedName("order_details")
    private List<OrderDetail> orderDetails = null;

    @Expose
    @SerializedName("order_master")
    private OrderMaster orderMaster;

    @Expose
    @SerializedName("arrReviews")
    private List<RestPendingReview> restPendingReview;

    public DeliveryBoyDetails getDeliveryBoyDetails() {
        return deliveryBoyDetails;
    }

    public Integer getError() {
        return error;
    }

    public List<OrderDetail> getOrderDetails() {
        return orderDetails;
    }

    public OrderMaster getOrderMaster() {
        return orderMaster;
    }

    public List<RestPendingReview> getRestPendingReview() {
        return restPendingReview;
    }

    public void setDeliveryBoyDetails(DeliveryBoyDetails deliveryBoyDetails) {
        this.deliveryBoyDetails = deliveryBoyDetails;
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

    public void setRestPendingReview(List<RestPendingReview> restPendingReview) {
        this.restPendingReview = restPendingReview;
    }

}
