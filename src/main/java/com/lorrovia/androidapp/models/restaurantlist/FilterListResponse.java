/*
 * Reply holding only the list of FilterListData under "results"; with no initializer, a missing
 * key leaves getFilterListData() returning null.
 */
package com.lorrovia.androidapp.models.restaurantlist;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterListResponse {

    @Expose
    @SerializedName("results")
    private List<FilterListData> filterListData;

    public List<FilterListData> getFilterListData() {
        return filterListData;
    }

    public void setFilterListData(List<FilterListData> filterListData) {
        this.filterListData = filterListData;
    }
}
