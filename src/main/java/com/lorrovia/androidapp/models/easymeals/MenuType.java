/*
 * Describes one meal slot of a QuickMenu: its type, hours text, current time and type, end time
 * and a next-meal number. The times are strings and are not parsed here.
 */
package com.lorrovia.androidapp.models.easymeals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MenuType {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("circle_hours")
    private String circleHours;

    @Expose
    @SerializedName("current_time")
    private String currentTime;

    @Expose
    @SerializedName("current_type")
    private String currentType;

    @Expose
    @SerializedName("end_time")
    private String endTime;

    /**
     * Primitive int, so a missing next_meal reads as 0, and a non-numeric string makes Gson throw.
     */
    @Expose
    @SerializedName("next_meal")
    private int nextMeal;

    public String getType() {
        return type;
    }

    public String getCircleHours() {
        return circleHours;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public String getCurrentType() {
        return currentType;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getNextMeal() {
        return nextMeal;
    }
}
