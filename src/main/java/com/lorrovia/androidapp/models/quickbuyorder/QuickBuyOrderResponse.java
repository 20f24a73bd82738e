/*
 * Models the reply to a quick-buy order: nested order details, two messages, an error code and a
 * payment URL, each mapped from its JSON key by Gson and held without processing.
 */
package com.lorrovia.androidapp.models.quickbuyorder;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Serializable lets the whole reply go through Java serialization, which succeeds only if the
 * nested details object is itself serializable or null.
 */
public class QuickBuyOrderResponse implements Serializable {

    @Expose
    @SerializedName("order_details")
    private QuickBuyOrderDetails quickBuyOrderDetails;

    @Expose
    @SerializedName("easy_points_message")
    private String easyPointsMessage;

    @Expose
    @SerializedName("success_message")
    private String successMessage;

    @Expose
    @SerializedName("error")
    private Integer error;

    /**
     * Kept as the raw string from "payment_url", and null when that key is absent.
     */
    @Expose
    @SerializedName("payment_url")
    private String paymentUrl;

    public String getEasyPointsMessage() {
        return easyPointsMessage;
    }

    public Integer getError() {
        return error;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public QuickBuyOrderDetails getQuickBuyOrderDetails() {
        return quickBuyOrderDetails;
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

    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    public void setQuickBuyOrderDetails(QuickBuyOrderDetails quickBuyOrderDetails) {
        this.quickBuyOrderDetails = quickBuyOrderDetails;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }
}
