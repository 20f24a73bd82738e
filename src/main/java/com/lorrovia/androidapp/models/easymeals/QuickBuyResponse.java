package com.lorrovia.androidapp.models.easymeals;

import java.util.List;

import k8.OverlayHost;
import k8.ApiField;

public class QuickBuyResponse {
    @OverlayHost
    @ApiField("error")
    private Integer error;
    @OverlayHost
    @ApiField("results")
    private List<QuickBuy> quickBuys = null;

    public Integer getError() {
        return error;
    }

    public List<QuickBuy> getQuickBuys() {
        return quickBuys;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setQuickBuys(List<QuickBuy> quickBuys) {
        this.quickBuys = quickBuys;
    }
}
