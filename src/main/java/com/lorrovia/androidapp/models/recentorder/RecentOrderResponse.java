/*
 * Gson model for a recent orders response: a results list of RecentOrder, a title and a message,
 * plus a showLoader flag that is set from code.
 */
package com.lorrovia.androidapp.models.recentorder;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecentOrderResponse {

    @Expose
    @SerializedName("results")
    private List<RecentOrder> recentOrders;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("message")
    private String message;

    private boolean showLoader;

    public List<RecentOrder> getRecentOrders() {
        return recentOrders;
    }

    public void setRecentOrders(List<RecentOrder> recentOrders) {
        this.recentOrders = recentOrders;
    }

    public String getTitle() {
        return title;
    }

    /**
     * message has a setter but no getter in this class, while title has a getter only.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isShowLoader() {
        return showLoader;
    }

    public void setShowLoader(boolean showLoader) {
        this.showLoader = showLoader;
    }
}
