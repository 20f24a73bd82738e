package com.lorrovia.androidapp.models.codesorder;

import serialization.JsonField;
import serialization.OverlayHost;

/**
 * "results" maps to a single VerifyCodesBalance object, not a list.
 */
public class VerifyCodesBalanceResponse {

    @JsonField("error")
    @OverlayHost
    private Integer error;
    /**
     * Stays null until set, so check getVerifyCodesBalance() before reading it.
     */
    @JsonField("results")
    @OverlayHost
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
