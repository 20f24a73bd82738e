/*
 * Gson model of the "results" object in EasyPointsToApplyResponse: a title, plain and HTML
 * descriptions, and a flag. Keys absent from the JSON leave fields null. The flag is an Integer,
 * so an absent value stays distinct from 0.
 */
package com.lorrovia.androidapp.models.applyeasypoints;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EasyPointsToApplyData {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("description_html")
    private String descriptionHtml;

    @Expose
    @SerializedName("flag")
    private Integer flag;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionHtml() {
        return descriptionHtml;
    }

    public Integer getFlag() {
        return flag;
    }
}
