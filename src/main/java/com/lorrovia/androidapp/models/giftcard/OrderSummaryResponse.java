/*
 * Gson maps an order summary reply into a gift card part and a payment card part, read from
 * separate keys, beside a boxed error code.
 */
package com.lorrovia.androidapp.models.giftcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderSummaryResponse {
    @Expose
    @SerializedName("error")
    private Integer error;
    /**
     * Each part is filled on its own, so one can be null while the other is set. Check both before
     * reading, and unbox error only after a null check.
     */
    @Expose
    @SerializedName("giftcard_details")
    private GiftcardDetails giftcardDetails;
    @Expose
    @SerializedName("paycard_details")
    private PaycardDetails paycardDetails;

    public Integer getError() {
        return this.error;
    }

    public GiftcardDetails getGiftcardDetails() {
        return this.giftcardDetails;
    }

    public PaycardDetails getPaycardDetails() {
        return this.paycardDetails;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setGiftcardDetails(GiftcardDetails giftcardDetails) {
        this.giftcardDetails = giftcardDetails;
    }

    public void setPaycardDetails(PaycardDetails paycardDetails) {
        this.paycardDetails = paycardDetails;
    }
}
