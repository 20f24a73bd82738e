package com.lorrovia.androidapp.models.easypoints;

import k8.a_2;
import k8.c_2;

/**
 * Every count and amount here is a String, not a number. Callers must parse them before doing
 * arithmetic and must handle null or non-numeric text themselves, because nothing in this class
 * checks or converts them.
 */
public class EasyPointsData {
    @a_2
    @c_2("month_points")
    private String monthPoints;
    /**
     * Each points field has a matching amount field for month, total and redeemed. The two are set
     * independently, and nothing here keeps them consistent.
     */
    @a_2
    @c_2("month_points_amount")
    private String monthPointsAmount;
    @a_2
    @c_2("total_points")
    private String totalPoints;
    @a_2
    @c_2("total_points_amount")
    private String totalPointsAmount;
    @a_2
    @c_2("total_redeemed")
    private String totalRedeemed;
    @a_2
    @c_2("total_redeemed_amount")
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
