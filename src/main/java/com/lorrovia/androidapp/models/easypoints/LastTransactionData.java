/*
 * Read-only Gson model of one points transaction. Credit, debit, description and transaction_time
 * are all kept as raw Strings with no setters, so values change only by parsing.
 */
package com.lorrovia.androidapp.models.easypoints;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LastTransactionData {

    /**
     * Credit and debit are separate keys, and either may be null when the JSON omits it.
     */
    @Expose
    @SerializedName("credit")
    private String credit;

    @Expose
    @SerializedName("debit")
    private String debit;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("transaction_time")
    private String transactionTime;

    public String getCredit() {
        return credit;
    }

    public String getDebit() {
        return debit;
    }

    public String getDescription() {
        return description;
    }

    public String getTransactionTime() {
        return transactionTime;
    }
}
