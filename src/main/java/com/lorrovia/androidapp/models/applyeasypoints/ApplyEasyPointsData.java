/*
 * Carries the data returned after easy points are applied: a transaction id, the points used and
 * the redeemed amount, each mapped from a snake_case JSON key and read or written through plain
 * getters and setters.
 */
package com.lorrovia.androidapp.models.applyeasypoints;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplyEasyPointsData {

    @Expose
    @SerializedName("epp_transaction_id")
    private String eppTransactionId;

    /**
     * Points and amount stay as the strings received, so callers must parse them before doing
     * arithmetic; a missing key leaves the field null.
     */
    @Expose
    @SerializedName("total_easy_points_used")
    private String totalEasyPointsUsed;

    @Expose
    @SerializedName("total_redeem_amount")
    private String totalRedeemAmount;

    public String getEppTransactionId() {
        return eppTransactionId;
    }

    public String getTotalEasyPointsUsed() {
        return totalEasyPointsUsed;
    }

    public String getTotalRedeemAmount() {
        return totalRedeemAmount;
    }

    public void setEppTransactionId(String eppTransactionId) {
        this.eppTransactionId = eppTransactionId;
    }

    public void setTotalEasyPointsUsed(String totalEasyPointsUsed) {
        this.totalEasyPointsUsed = totalEasyPointsUsed;
    }

    public void setTotalRedeemAmount(String totalRedeemAmount) {
        this.totalRedeemAmount = totalRedeemAmount;
    }
}
