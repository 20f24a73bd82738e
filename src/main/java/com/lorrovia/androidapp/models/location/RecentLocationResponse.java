/*
 * Gson model for one response that bundles three lists: UserAddress entries, RecentLocation
 * entries and CityList names. Each comes from its own key, and each is null when that key is
 * absent.
 */
package com.lorrovia.androidapp.models.location;

import com.lorrovia.androidapp.models.useraddress.UserAddress;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecentLocationResponse {

    @Expose
    @SerializedName("address_list")
    private List<UserAddress> addressList;

    @Expose
    @SerializedName("recent_location_list")
    private List<RecentLocation> recentLocationList;

    @Expose
    @SerializedName("cities")
    private List<CityList> cities;

    public List<UserAddress> getAddressList() {
        return addressList;
    }

    public List<RecentLocation> getRecentLocationList() {
        return recentLocationList;
    }

    public List<CityList> getCities() {
        return cities;
    }
}
