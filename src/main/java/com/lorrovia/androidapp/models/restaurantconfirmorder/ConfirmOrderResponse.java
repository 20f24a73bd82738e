/*
 * Holds the reply to an order confirmation as Gson maps it from JSON: an error code, message
 * texts, a payment URL, and three nested objects for the order, the restaurant location and
 * sharing details. This class and each nested type in this package implement Serializable, so a
 * whole response can pass through Java serialization as one object graph. Every field is a boxed
 * value or a reference, so any key missing from the JSON leaves null and callers must check before
 * use.
 */
package com.lorrovia.androidapp.models.restaurantconfirmorder;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfirmOrderResponse implements Serializable {

    @Expose
    @SerializedName("easy_points_message")
    private String easyPointsMessage;
    /**
     * Boxed Integer, so an absent "error" key stays null, and unboxing it in a comparison such as
     * error == 0 would throw a NullPointerException.
     */
    @Expose
    @SerializedName("error")
    private Integer error;
    /**
     * Deserialization accepts either "message" or "error_message"; if both appear in one reply,
     * the one read last wins, while serialization always writes the key "message".
     */
    @Expose
    @SerializedName(alternate = "error_message" , value = "message")
    private String message;
    @Expose
    @SerializedName("order_details")
    private OrderDetails orderDetails;
    @Expose
    @SerializedName("payment_url")
    private String paymentUrl;
    /**
     * The JSON key "arrRests" fills this single object, typed as the RestDetails of this same
     * package rather than the one in restaurantdetails.
     */
    @Expose
    @SerializedName("arrRests")
    private RestDetails restDetails;
    @Expose
    @SerializedName("share")
    private Share share;
    @Expose
    @SerializedName("success_message")
    private String successMessage;

    public String getEasyPointsMessage() {
        return easyPointsMessage;
    }

    public Integer getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public OrderDetails getOrderDetails() {
        return orderDetails;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public RestDetails getRestDetails() {
        return restDetails;
    }

    public Share getShare() {
        return share;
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

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderDetails(OrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    public void setRestDetails(RestDetails restDetails) {
        this.restDetails = restDetails;
    }

    public void setShare(Share share) {
        this.share = share;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }
}
