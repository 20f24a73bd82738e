package com.lorrovia.androidapp.models.pendingorder;

import k8.a_2;
import k8.c_2;

/**
 * Every field is an object reference and stays null until its setter runs.
 */
public class PendingOrderData {
    @a_2
    @c_2("order_id")
    private String orderId;

    @a_2
    @c_2("status")
    private String status;

    @a_2
    @c_2("status_title")
    private String statusTitle;

    /**
     * liveTrack is an Integer, not an int. Comparing it with == against an int unboxes it and
     * throws NullPointerException when it is null.
     */
    @a_2
    @c_2("live_track")
    private Integer liveTrack;

    public Integer getLiveTrack() {
        return liveTrack;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusTitle() {
        return statusTitle;
    }

    public void setLiveTrack(Integer liveTrack) {
        this.liveTrack = liveTrack;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusTitle(String statusTitle) {
        this.statusTitle = statusTitle;
    }
}
