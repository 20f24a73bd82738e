/*
 * Holds the server's reply to confirming a grocery order as Gson decodes it from JSON. It carries
 * an error code, text messages, the confirmed order details, an optional payment URL and share
 * data. Fields are read and written only through plain getters and setters, with no validation.
 */
package com.lorrovia.androidapp.models.groceryconfirmorder;

import com.lorrovia.androidapp.models.restaurantconfirmorder.OrderDetails;
import com.lorrovia.androidapp.models.restaurantconfirmorder.Share;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfirmGroceryOrderResponse implements Serializable {

    @Expose
    @SerializedName("easy_points_message")
    private String easyPointsMessage;
    /**
     * Boxed Integer, so it is null when the key is missing, and unboxing it for a numeric
     * comparison would then throw NullPointerException.
     */
    @Expose
    @SerializedName("error")
    private Integer error;
    /**
     * When reading JSON, Gson fills this from either "message" or "error_message", so one getter
     * covers both reply shapes. When writing JSON, it is emitted under "message" only.
     */
    @Expose
    @SerializedName(value = "message", alternate = "error_message")
    private String message;
    /**
     * Reuses the order-details type from the restaurant confirm-order package, so grocery and
     * restaurant confirmations share one structure. It is null if the reply omits order_details.
     */
    @Expose
    @SerializedName("order_details")
    private OrderDetails orderDetails;
    /**
     * Kept as a raw string and null when absent, so callers must check it before trying to open
     * it.
     */
    @Expose
    @SerializedName("payment_url")
    private String paymentUrl;
    @Expose
    @SerializedName("share")
    private Share share;
    @Expose
    @SerializedName("success_message")
    private String successMessage;
    @Expose
    @SerializedName("success_message_new")
    private String successMessageNew;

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

    public Share getShare() {
        return share;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public String getSuccessMessageNew() {
        return successMessageNew;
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

    public void setShare(Share share) {
        this.share = share;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public void setSuccessMessageNew(String successMessageNew) {
        this.successMessageNew = successMessageNew;
    }
}
