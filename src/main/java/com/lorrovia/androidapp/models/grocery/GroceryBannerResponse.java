/*
 * Holds a decoded reply of an integer "error" field and a "results" array of GroceryBannerData,
 * with plain accessors that neither copy nor check values.
 */
package com.lorrovia.androidapp.models.grocery;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroceryBannerResponse {

    @Expose
    @SerializedName(value = "error")
    private Integer error;

    @Expose
    @SerializedName(value = "results")
    private List<GroceryBannerData> groceryBannerDataList = null;

    public Integer getError() {
        return error;
    }

    public List<GroceryBannerData> getGroceryBannerDataList() {
        return groceryBannerDataList;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setGroceryBannerDataList(List<GroceryBannerData> groceryBannerDataList) {
        this.groceryBannerDataList = groceryBannerDataList;
    }
}
