package com.lorrovia.androidapp.models.giftcard;

import k8.a_2;
import k8.c_2;

/**
 * Each of the three fields may be null independently, so a reply can carry giftcardDetails,
 * paycardDetails, both or neither. Check each one before use.
 */
public class OrderSummaryResponse {
    @a_2
    @c_2("error")
    private Integer error;
    @a_2
    @c_2("giftcard_details")
    private GiftcardDetails giftcardDetails;
    @a_2
    @c_2("paycard_details")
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
