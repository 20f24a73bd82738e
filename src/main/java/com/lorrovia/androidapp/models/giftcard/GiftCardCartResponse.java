/*
 * Gson model of a gift-card cart: the "results" array becomes a List of ConfirmOrderList and
 * "total_amount" becomes a String total. Both are null when their keys are missing, so check them
 * before iterating or parsing.
 */
package com.lorrovia.androidapp.models.giftcard;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiftCardCartResponse implements Serializable {

    @Expose
    @SerializedName("results")
    private List<ConfirmOrderList> confirmOrderList;

    @Expose
    @SerializedName("total_amount")
    private String totalAmount;

    public List<ConfirmOrderList> getConfirmOrderList() {
        return confirmOrderList;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
