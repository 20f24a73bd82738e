/*
 * Gson fills six point figures from a nested JSON object, with plain getters and setters. Each
 * count comes with an amount counterpart (month, total, redeemed). Every value is kept exactly as
 * the text the server sent, and no method converts or checks it.
 */
package com.lorrovia.androidapp.models.easypoints;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EasyPointsData {
    /**
     * All six fields are Strings, so "120" stays the text "120". Code that adds or compares points
     * must parse it first. A missing key leaves null, not zero, so a parse without a null check
     * throws.
     */
    @Expose
    @SerializedName("month_points")
    private String monthPoints;
    @Expose
    @SerializedName("month_points_amount")
    private String monthPointsAmount;
    @Expose
    @SerializedName("total_points")
    private String totalPoints;
    @Expose
    @SerializedName("total_points_amount")
    private String totalPointsAmount;
    @Expose
    @SerializedName("total_redeemed")
    private String totalRedeemed;
    @Expose
    @SerializedName("total_redeemed_amount")
    private String totalRedeemedAmount;

    public String getMonthPoints() {
        return this.monthPoints;
    }

    public String getMonthPointsAmount() {
        return this.monthPointsAmount;
    }

    public String getTotalPoints() {
        return this.totalPoints;
    }

    public String getTotalPointsAmount() {
        return this.totalPointsAmount;
    }

    public String getTotalRedeemed() {
        return this.totalRedeemed;
    }

    public String getTotalRedeemedAmount() {
        return this.totalRedeemedAmount;
    }

    public void setMonthPoints(String monthPoints) {
        this.monthPoints = monthPoints;
    }

    public void setMonthPointsAmount(String monthPointsAmount) {
        this.monthPointsAmount = monthPointsAmount;
    }

    public void setTotalPoints(String totalPoints) {
        this.totalPoints = totalPoints;
    }

    public void setTotalPointsAmount(String totalPointsAmount) {
        this.totalPointsAmount = totalPointsAmount;
    }

    public void setTotalRedeemed(String totalRedeemed) {
        this.totalRedeemed = totalRedeemed;
    }

    public void setTotalRedeemedAmount(String totalRedeemedAmount) {
        this.totalRedeemedAmount = totalRedeemedAmount;
    }
}
