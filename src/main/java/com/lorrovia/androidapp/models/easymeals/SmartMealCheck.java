/*
 * Holds a smart meal check result: an integer status plus message, title and subtitle strings, all
 * read by Gson.
 */
package com.lorrovia.androidapp.models.easymeals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmartMealCheck {

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Primitive int, so an absent status and an explicit 0 cannot be told apart.
     */
    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("sub_title")
    private String subTitle;

    @Expose
    @SerializedName("title")
    private String title;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }
}
