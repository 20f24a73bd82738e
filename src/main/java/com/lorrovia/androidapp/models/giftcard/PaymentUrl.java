/*
 * Holds three read-only Strings parsed from order_ref, trans_id and url, each null if absent.
 * Nothing in this class checks the form of the url.
 */
package com.lorrovia.androidapp.models.giftcard;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentUrl implements Serializable {

    @Expose
    @SerializedName("order_ref")
    private String orderRef;

    @Expose
    @SerializedName("trans_id")
    private String transId;

    @Expose
    @SerializedName("url")
    private String url;

    public String getOrderRef() {
        return orderRef;
    }

    public String getTransId() {
        return transId;
    }

    public String getUrl() {
        return url;
    }
}
