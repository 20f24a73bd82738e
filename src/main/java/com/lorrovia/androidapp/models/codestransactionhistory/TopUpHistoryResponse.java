/*
 * Carries a top-up history reply. It pairs an "error" code with the "results" array, which is read
 * into a list of TopUpHistoryData entries.
 */
package com.lorrovia.androidapp.models.codestransactionhistory;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopUpHistoryResponse {
    @Expose
    @SerializedName("error")
    private Integer error;
    /**
     * This starts null, so a reply without "results" leaves no list to iterate, and callers must
     * check for null first.
     */
    @Expose
    @SerializedName("results")
    private List<TopUpHistoryData> topUpHistoryDataList = null;

    public Integer getError() {
        return error;
    }

    public List<TopUpHistoryData> getTopUpHistoryDataList() {
        return topUpHistoryDataList;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setTopUpHistoryDataList(List<TopUpHistoryData> topUpHistoryDataList) {
        this.topUpHistoryDataList = topUpHistoryDataList;
    }
}
