/*
 * One coupon entry: a title, a description and an is_flat indicator.
 */
package com.lorrovia.androidapp.models.restaurantlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponList  {

    @Expose
    @SerializedName("desc")
    private String desc;
    /**
     * Primitive int, so an absent is_flat reads as 0; Gson also accepts a numeric string here,
     * turning "1" into 1.
     */
    @Expose
    @SerializedName("is_flat")
    private int isFlat;
    @Expose
    @SerializedName("title")
    private String title;

    public String getDesc() {
        return desc;
    }

    public int getIsFlat() {
        return isFlat;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIsFlat(int isFlat) {
        this.isFlat = isFlat;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
