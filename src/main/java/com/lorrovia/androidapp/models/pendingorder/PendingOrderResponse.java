package com.lorrovia.androidapp.models.pendingorder;

import java.util.List;

import k8.a_2;
import k8.c_2;

public class PendingOrderResponse {

    @a_2
    @c_2("error")
    private Integer error;

    @a_2
    @c_2("results")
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

    public void setError(Integer error) {
        this.error = error;
    }

    public void setPendingOrderList(List<PendingOrderData> pendingOrderList) {
        this.pendingOrderList = pendingOrderList;
    }
}
