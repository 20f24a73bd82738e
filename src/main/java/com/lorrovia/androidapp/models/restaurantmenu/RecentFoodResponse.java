package com.lorrovia.androidapp.models.restaurantmenu;

import java.util.List;

import k8.JsonKey;
import k8.OverlayHost;

public class RecentFoodResponse {

    /**
     * A boxed Integer, so it can be null, and unboxing it into an int then throws
     * NullPointerException.
     */
    @JsonKey("error")
    @OverlayHost
    private Integer error;

    /**
     * Read from the key "arrFoods".
     */
    @JsonKey("arrFoods")
    @OverlayHost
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
