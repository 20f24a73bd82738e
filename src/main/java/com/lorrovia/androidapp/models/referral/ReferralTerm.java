/*
 * Gson model for one referral term entry with a title, a desc text and an icon string, all
 * read-only once parsed.
 */
package com.lorrovia.androidapp.models.referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferralTerm {

    @Expose
    @SerializedName("desc")
    private String desc;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("icon")
    private String icon;

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }
}
