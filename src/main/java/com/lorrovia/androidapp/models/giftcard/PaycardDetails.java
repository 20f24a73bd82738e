/*
 * Read-only record parsed from the date, mobile, paid and trans_id keys. Each stays the raw String
 * from the JSON, null for any missing key, and no date or number parsing happens here.
 */
package com.lorrovia.androidapp.models.giftcard;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaycardDetails implements Serializable {

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("mobile")
    private String mobile;

    @Expose
    @SerializedName("paid")
    private String paid;

    @Expose
    @SerializedName("trans_id")
    private String transId;

    public String getDate() {
        return date;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPaid() {
        return paid;
    }

    public String getTransId() {
        return transId;
    }
}
