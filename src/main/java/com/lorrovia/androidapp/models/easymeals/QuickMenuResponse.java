package com.lorrovia.androidapp.models.easymeals;

import k8.OverlayHost;
import k8.ApiField;

/**
 * The "results" key holds a single object here, not a list. It is null until set.
 */
public class QuickMenuResponse {
    @OverlayHost
    @ApiField("error")
    private Integer error;
    @OverlayHost
    @ApiField("results")
    private QuickMenuData quickMenuData;

    public Integer getError() {
        return error;
    }

    public QuickMenuData getQuickMenuData() {
        return quickMenuData;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setQuickMenuData(QuickMenuData quickMenuData) {
        this.quickMenuData = quickMenuData;
    }
}
