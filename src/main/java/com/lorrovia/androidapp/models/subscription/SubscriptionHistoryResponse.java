package com.lorrovia.androidapp.models.subscription;

import java.util.List;

import k8.a_2;
import k8.c_2;

/**
 * transactionHistory is null until set, not an empty list. Check it before iterating or calling
 * size().
 */
public class SubscriptionHistoryResponse {

    /**
     * error is a boxed Integer and may be null.
     */
    @a_2
    @c_2("error")
    private Integer error;
    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("transaction_history")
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
