package com.lorrovia.androidapp.models.easymeals;

import k8.OverlayHost;
import k8.ApiField;

public class SmartMealCheckResponse {
    @OverlayHost
    @ApiField("error")
    private Integer error;
    /**
     * A single object under "results". It is null until set.
     */
    @OverlayHost
    @ApiField("results")
    private SmartMealCheck smartMealCheck;

    public Integer getError() {
        return error;
    }

    public SmartMealCheck getSmartMealCheck() {
        return smartMealCheck;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setSmartMealCheck(SmartMealCheck smartMealCheck) {
        this.smartMealCheck = smartMealCheck;
    }
}
