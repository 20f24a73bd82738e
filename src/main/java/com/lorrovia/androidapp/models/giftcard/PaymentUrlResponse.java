package com.lorrovia.androidapp.models.giftcard;

import k8.a_2;
import k8.c_2;

/**
 * getPaymentUrl returns null until set, and error is a boxed Integer that may also be null.
 */
public class PaymentUrlResponse {
    @a_2
    @c_2("error")
    private Integer error;
    @a_2
    @c_2("results")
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
