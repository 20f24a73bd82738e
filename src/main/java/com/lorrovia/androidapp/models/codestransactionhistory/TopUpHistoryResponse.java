package com.lorrovia.androidapp.models.codestransactionhistory;

import java.util.List;

import k8.OverlayHost;
import k8.ApiField;

/**
 * Same layout as the codes history response. error is a boxed Integer and may be null.
 */
public class TopUpHistoryResponse {
    @OverlayHost
    @ApiField("error")
    private Integer error;
    /**
     * Null until set. An empty list and a null list are different states for callers.
     */
    @OverlayHost
    @ApiField("results")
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
