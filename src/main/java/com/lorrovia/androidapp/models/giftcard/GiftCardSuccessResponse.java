/*
 * Gson model of a completed gift-card order. It has the same "results" list and "total_amount" as
 * GiftCardCartResponse, plus a server message and a transaction id, all read-only.
 */
package com.lorrovia.androidapp.models.giftcard;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiftCardSuccessResponse implements Serializable {

    @Expose
    @SerializedName("results")
    private List<ConfirmOrderList> confirmOrderList;

    @Expose
    @SerializedName("messages")
    private String messages;

    @Expose
    @SerializedName("total_amount")
    private String totalAmount;

    /**
     * trans_id is kept as a String, the same type that PaycardDetails and PaymentUrl use for their
     * transId.
     */
    @Expose
    @SerializedName("trans_id")
    private String transId;

    public List<ConfirmOrderList> getConfirmOrderList() {
        return confirmOrderList;
    }

    public String getMessages() {
        return messages;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTransId() {
        return transId;
    }
}
