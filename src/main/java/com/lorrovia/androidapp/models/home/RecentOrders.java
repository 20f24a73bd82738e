/*
 * Gson wrapper for the recent_order_data array; getRecentOrderData returns the list as parsed, or
 * null when the key is absent.
 */
package com.lorrovia.androidapp.models.home;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecentOrders {

    @Expose
    @SerializedName("recent_order_data")
    private List<RecentOrderData> recentOrderData;

    public List<RecentOrderData> getRecentOrderData() {
        return recentOrderData;
    }
}
