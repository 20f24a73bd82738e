package com.lorrovia.androidapp.models.easymealscart;

import com.lorrovia.androidapp.models.restaurantconfirmorder.OrderDetails;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Captures the reply to placing an order: an error code, an OrderDetails object, a payment URL and
 * two message strings. It implements Serializable, so writing an instance with Java serialization
 * works only if its OrderDetails value is serializable too. Otherwise NotSerializableException is
 * thrown. All fields are object types, so each one is null when its key is missing from the reply.
 */
public class EasyMealsOrderPlacedResponse implements Serializable {
    @Expose
    @SerializedName("easy_points_message")
    private String easyPointsMessage;
    /**
     * This is a boxed Integer, so unboxing it while null throws NullPointerException.
     */
    @Expose
    @SerializedName("error")
    private Integer error;
    @Expose
    @SerializedName("order_details")
    private OrderDetails orderDetails;
    /**
     * The URL is held as a plain string, and nothing here checks that it is present or well
     * formed.
     */
    @Expose
    @SerializedName("payment_url")
    private String paymentUrl;
    @Expose
    @SerializedName("success_message")
    private String successMessage;

    public String getEasyPointsMessage() {
        return easyPointsMessage;
    }

    public Integer getError() {
        return error;
    }

    public OrderDetails getOrderDetails() {
        return orderDetails;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setEasyPointsMessage(String easyPointsMessage) {
        this.easyPointsMessage = easyPointsMessage;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setOrderDetails(OrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }
}
