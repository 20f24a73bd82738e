/*
 * Wraps the JSON reply that carries a list of RecentFood under the arrFoods key, together with an
 * error code. Both fields are reference types, so either one is null when its key is missing.
 */
package com.lorrovia.androidapp.models.restaurantmenu;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class RecentFoodResponse {

    @SerializedName("error")
    @Expose
    private Integer error;

    @SerializedName("arrFoods")
    @Expose
    private List<RecentFood> recentFoods;

    public Integer getError() {
        return error;
    }

    public List<RecentFood> getRecentFoods() {
        return recentFoods;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setRecentFoods(List<RecentFood> recentFoods) {
        this.recentFoods = recentFoods;
    }

}
