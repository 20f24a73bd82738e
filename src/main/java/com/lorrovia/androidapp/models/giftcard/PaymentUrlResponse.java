/*
 * Gson wraps a PaymentUrl, read from "results", with a boxed error code.
 */
package com.lorrovia.androidapp.models.giftcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentUrlResponse {
    @Expose
    @SerializedName("error")
    private Integer error;
    /**
     * This stays null when the reply has no "results", so check it before reading the URL.
     */
    @Expose
    @SerializedName("results")
    private PaymentUrl paymentUrl;

    public Integer getError() {
        return this.error;
    }

    public PaymentUrl getPaymentUrl() {
        return this.paymentUrl;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setPaymentUrl(PaymentUrl paymentUrl) {
        this.paymentUrl = paymentUrl;
    }
}
