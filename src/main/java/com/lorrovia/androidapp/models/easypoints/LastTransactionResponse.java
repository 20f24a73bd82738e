/*
 * Gson maps the reply's "result" array into a list of LastTransactionData, kept next to a boxed
 * error code.
 */
package com.lorrovia.androidapp.models.easypoints;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LastTransactionResponse {
    @Expose
    @SerializedName("error")
    private Integer error;
    /**
     * Because of the explicit null initializer, a reply without "result" leaves no list at all, so
     * check for null before iterating. An empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("result")
    private List<LastTransactionData> lastTransactionData = null;

    public Integer getError() {
        return this.error;
    }

    public List<LastTransactionData> getLastTransactionData() {
        return this.lastTransactionData;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setLastTransactionData(List<LastTransactionData> lastTransactionData) {
        this.lastTransactionData = lastTransactionData;
    }
}
