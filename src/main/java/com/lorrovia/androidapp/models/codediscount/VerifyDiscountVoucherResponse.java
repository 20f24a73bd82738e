/*
 * Wraps the reply to a discount voucher check: an error code and a single "results" object mapped
 * to VerifyDiscountVoucher.
 */
package com.lorrovia.androidapp.models.codediscount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyDiscountVoucherResponse {

    @Expose
    @SerializedName("error")
    private Integer error;

    /**
     * Here "results" is one object, not an array; if the JSON holds an array at this key, Gson
     * throws a JsonSyntaxException while parsing.
     */
    @Expose
    @SerializedName("results")
    private VerifyDiscountVoucher verifyDiscountVoucher;

    public Integer getError() {
        return error;
    }

    public VerifyDiscountVoucher getVerifyDiscountVoucher() {
        return verifyDiscountVoucher;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setVerifyDiscountVoucher(VerifyDiscountVoucher verifyDiscountVoucher) {
        this.verifyDiscountVoucher = verifyDiscountVoucher;
    }
}
