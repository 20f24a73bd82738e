/*
 * Wraps the history response: an "error" code, a "message", and the "transaction_history" array
 * mapped to a list of SubscriptionHistory.
 */
package com.lorrovia.androidapp.models.subscription;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionHistoryResponse {

    @Expose
    @SerializedName("error")
    private Integer error;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * No initializer, so a missing "transaction_history" key leaves null, while an empty JSON
     * array gives an empty list.
     */
    @Expose
    @SerializedName("transaction_history")
    private List<SubscriptionHistory> transactionHistory;

    public Integer getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public List<SubscriptionHistory> getTransactionHistory() {
        return transactionHistory;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTransactionHistory(List<SubscriptionHistory> transactionHistory) {
        this.transactionHistory = transactionHistory;
    }
}
