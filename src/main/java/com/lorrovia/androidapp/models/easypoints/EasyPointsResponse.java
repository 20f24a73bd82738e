package com.lorrovia.androidapp.models.easypoints;

import k8.a_2;
import k8.c_2;

/**
 * error, showCouponBox and showEasyPointsBox are boxed Integers that stay null until set, so
 * null-check them before unboxing.
 */
public class EasyPointsResponse {
    /**
     * The key is "results" while the field is easyPointsData. Renaming the field leaves the key
     * string unchanged.
     */
    @a_2
    @c_2("results")
    private EasyPointsData easyPointsData;
    @a_2
    @c_2("error")
    private Integer error;
    @a_2
    @c_2("show_coupon_box")
    private Integer showCouponBox;
    @a_2
    @c_2("show_easy_points_box")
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
