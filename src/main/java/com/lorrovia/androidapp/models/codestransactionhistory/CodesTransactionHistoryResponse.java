/*
 * Carries a transaction-history reply. It pairs an "error" code with the "results" array, which is
 * read into a list of CodesTransactionHistory entries.
 */
package com.lorrovia.androidapp.models.codestransactionhistory;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodesTransactionHistoryResponse {
    @Expose
    @SerializedName("error")
    private Integer error;
    /**
     * The explicit null initializer is the same as the default, so callers must null-check the
     * list whenever "results" is absent from the reply.
     */
    @Expose
    @SerializedName("results")
    private List<CodesTransactionHistory> codesTransactionHistoryList = null;

    public List<CodesTransactionHistory> getCodesTransactionHistoryList() {
        return codesTransactionHistoryList;
    }

    public Integer getError() {
        return error;
    }

    public void setCodesTransactionHistoryList(List<CodesTransactionHistory> codesTransactionHistoryList) {
        this.codesTransactionHistoryList = codesTransactionHistoryList;
    }

    public void setError(Integer error) {
        this.error = error;
    }
}
