/*
 * Wraps a quick-buy reply, pairing an "error" code with the "results" array, which is read into a
 * list of QuickBuy items.
 */
package com.lorrovia.androidapp.models.easymeals;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuickBuyResponse {
    @Expose
    @SerializedName("error")
    private Integer error;
    /**
     * This starts null, so callers must null-check it before iterating if the reply omits
     * "results".
     */
    @Expose
    @SerializedName("results")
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
