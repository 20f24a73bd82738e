/*
 * Wraps the "address_list" array as RecentLocation objects.
 */
package com.lorrovia.androidapp.models.location;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecentLocationResult {

    /**
     * An empty list by default, so a reply without "address_list" still gives an empty list. An
     * explicit JSON null or a null setter argument leaves null.
     */
    @Expose
    @SerializedName("address_list")
    private List<RecentLocation> recentLocationList = new ArrayList<RecentLocation>();

    public List<RecentLocation> getRecentLocationList() {
        return recentLocationList;
    }

    public void setRecentLocationList(List<RecentLocation> recentLocationList) {
        this.recentLocationList = recentLocationList;
    }
}
