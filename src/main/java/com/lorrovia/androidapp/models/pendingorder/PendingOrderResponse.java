package com.lorrovia.androidapp.models.pendingorder;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PendingOrderResponse {

    @Expose
    @SerializedName("error")
    private Integer error;

    @Expose
    @SerializedName("results")
    private List<PendingOrderData> pendingOrderList;

    public Integer getError() {
        return error;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this response.
     * It is null until set.
     */
    public List<PendingOrderData> getPendingOrderList() {
        return pendingOrderList;
    }

    /**
     * The first pending order of "results" (the screens that show one order card read this one).
     * Throws when the list is missing or empty; those callers treat that as "no active order".
     */
    public PendingOrderData getPendingOrderData() {
        return pendingOrderList.get(0);
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setPendingOrderList(List<PendingOrderData> pendingOrderList) {
        this.pendingOrderList = pendingOrderList;
    }
}
