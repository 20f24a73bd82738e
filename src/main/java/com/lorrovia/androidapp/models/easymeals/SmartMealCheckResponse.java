/*
 * Wraps a smart-meal check reply, pairing an "error" code with the "results" object, which is read
 * into one SmartMealCheck.
 */
package com.lorrovia.androidapp.models.easymeals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmartMealCheckResponse {
    @Expose
    @SerializedName("error")
    private Integer error;
    /**
     * There is no initializer, so a reply without "results" leaves this null.
     */
    @Expose
    @SerializedName("results")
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
