/*
 * Carries one pending order as Gson reads it from JSON: an id, a status code with its display
 * title, and a live_track number, each stored and returned unchanged by plain getters and setters.
 */
package com.lorrovia.androidapp.models.pendingorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PendingOrderData {
    @Expose
    @SerializedName("order_id")
    private String orderId;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("status_title")
    private String statusTitle;

    /**
     * Integer rather than int, so an absent or null "live_track" stays null, and a caller that
     * unboxes it must check for null first.
     */
    @Expose
    @SerializedName("live_track")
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
