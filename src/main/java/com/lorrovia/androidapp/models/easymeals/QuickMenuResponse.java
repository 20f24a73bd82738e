/*
 * Wraps a quick-menu reply, pairing an "error" code with the "results" object, which is read into
 * one QuickMenuData.
 */
package com.lorrovia.androidapp.models.easymeals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuickMenuResponse {
    @Expose
    @SerializedName("error")
    private Integer error;
    /**
     * This is null when "results" is absent, so check it before reaching for the lists inside
     * QuickMenuData.
     */
    @Expose
    @SerializedName("results")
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
