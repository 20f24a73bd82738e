/*
 * Holds the reply to placing a charity order: date, message, total and transaction id, all raw
 * strings that Gson reads and that nothing here parses.
 */
package com.lorrovia.androidapp.models.charity;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CharityOrderPlaceResponse implements Serializable {

    @Expose
    @SerializedName("date")
    private String date;

    /**
     * Maps to one String despite the plural key, so a JSON array under this key makes Gson throw.
     */
    @Expose
    @SerializedName("messages")
    private String messages;

    @Expose
    @SerializedName("total")
    private String total;

    @Expose
    @SerializedName("transaction_id")
    private String transactionId;

    public String getDate() {
        return date;
    }

    public String getMessages() {
        return messages;
    }

    public String getTotal() {
        return total;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
