/*
 * Wraps the balance-check reply: an error code from "error" and the VerifyCodesBalance object from
 * "results". Both are null when their keys are missing, so getVerifyCodesBalance can return null
 * even when an error code is present.
 */
package com.lorrovia.androidapp.models.codesorder;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class VerifyCodesBalanceResponse {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("results")
    @Expose
    private VerifyCodesBalance verifyCodesBalance;

    public Integer getError() {
        return error;
    }

    public VerifyCodesBalance getVerifyCodesBalance() {
        return verifyCodesBalance;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setVerifyCodesBalance(VerifyCodesBalance verifyCodesBalance) {
        this.verifyCodesBalance = verifyCodesBalance;
    }
}
