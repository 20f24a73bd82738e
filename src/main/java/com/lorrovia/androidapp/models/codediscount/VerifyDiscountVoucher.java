/*
 * Holds the result of checking a discount voucher: total, discount, voucher discount and payable
 * amounts plus two transaction references, all strings filled by Gson.
 */
package com.lorrovia.androidapp.models.codediscount;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyDiscountVoucher implements Serializable {

    @Expose
    @SerializedName("discount_amount")
    private String discountAmount;

    /**
     * No arithmetic ties payable to total and discount here, so each holds exactly what the reply
     * sent.
     */
    @Expose
    @SerializedName("payable_amount")
    private String payableAmount;

    @Expose
    @SerializedName("total_amount")
    private String totalAmount;

    /**
     * transaction_code and transaction_id are separate keys with separate fields, and neither is
     * derived from the other.
     */
    @Expose
    @SerializedName("transaction_code")
    private String transactionCode;

    @Expose
    @SerializedName("transaction_id")
    private String transactionId;

    @Expose
    @SerializedName("voucher_discount")
    private String voucherDiscount;

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getPayableAmount() {
        return payableAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTransactionCode() {
        return transactionCode;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getVoucherDiscount() {
        return voucherDiscount;
    }
}
