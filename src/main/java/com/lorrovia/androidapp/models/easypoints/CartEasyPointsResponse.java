/*
 * Gson reads a cart points reply into three fields named by their snake_case JSON keys. The
 * getters and setters only read or write those fields.
 */
package com.lorrovia.androidapp.models.easypoints;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartEasyPointsResponse {
    /**
     * This is an Integer rather than an int, so a reply without the key leaves it null. Unboxing
     * it, as in getEasyPointsEligible() == 1, then throws NullPointerException.
     */
    @Expose
    @SerializedName("easy_points_eligible")
    private Integer easyPointsEligible;
    @Expose
    @SerializedName("easy_points_message")
    private String easyPointsMessage;
    @Expose
    @SerializedName("error")
    private Integer error;

    public Integer getEasyPointsEligible() {
        return this.easyPointsEligible;
    }

    public String getEasyPointsMessage() {
        return this.easyPointsMessage;
    }

    public Integer getError() {
        return this.error;
    }

    public void setEasyPointsEligible(Integer easyPointsEligible) {
        this.easyPointsEligible = easyPointsEligible;
    }

    public void setEasyPointsMessage(String easyPointsMessage) {
        this.easyPointsMessage = easyPointsMessage;
    }

    public void setError(Integer error) {
        this.error = error;
    }
}
