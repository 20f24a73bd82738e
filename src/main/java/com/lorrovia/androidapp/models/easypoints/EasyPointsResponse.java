/*
 * Gson builds a points reply from a nested EasyPointsData, read from "results", plus three boxed
 * integer values beside it. The getters hand these back unchanged.
 */
package com.lorrovia.androidapp.models.easypoints;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EasyPointsResponse {
    /**
     * This stays null when the reply has no "results" object, as in {"error":1}. Callers must
     * check it before reading any point figure.
     */
    @Expose
    @SerializedName("results")
    private EasyPointsData easyPointsData;
    @Expose
    @SerializedName("error")
    private Integer error;
    /**
     * Like error, these two values are Integers. A missing key gives null, which throws if it is
     * unboxed into an int or compared with ==.
     */
    @Expose
    @SerializedName("show_coupon_box")
    private Integer showCouponBox;
    @Expose
    @SerializedName("show_easy_points_box")
    private Integer showEasyPointsBox;

    public EasyPointsData getEasyPointsData() {
        return this.easyPointsData;
    }

    public Integer getError() {
        return this.error;
    }

    public Integer getShowCouponBox() {
        return this.showCouponBox;
    }

    public Integer getShowEasyPointsBox() {
        return this.showEasyPointsBox;
    }

    public void setEasyPointsData(EasyPointsData easyPointsData) {
        this.easyPointsData = easyPointsData;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setShowCouponBox(Integer showCouponBox) {
        this.showCouponBox = showCouponBox;
    }

    public void setShowEasyPointsBox(Integer showEasyPointsBox) {
        this.showEasyPointsBox = showEasyPointsBox;
    }
}
