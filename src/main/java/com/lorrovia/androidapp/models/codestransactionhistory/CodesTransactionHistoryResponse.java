package com.lorrovia.androidapp.models.codestransactionhistory;

import java.util.List;

import k8.OverlayHost;
import k8.ApiField;

public class CodesTransactionHistoryResponse {
    @OverlayHost
    @ApiField("error")
    private Integer error;
    /**
     * The key is "results" even though the field is a history list. The list is null, not empty,
     * until it is set, so check for null before iterating.
     */
    @OverlayHost
    @ApiField("results")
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
