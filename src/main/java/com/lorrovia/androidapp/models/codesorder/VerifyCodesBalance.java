package com.lorrovia.androidapp.models.codesorder;

import serialization.JsonField;
import serialization.OverlayHost;

/**
 * Balance figures for a codes redemption, bound to the JSON keys named on each field. This class
 * computes nothing from them.
 */
public class VerifyCodesBalance {

    /**
     * Every amount here is a String. Parse it before doing arithmetic or comparing values.
     */
    @JsonField("balance_before_deduction")
    @OverlayHost
    private String balanceBeforeDeduction;
    @JsonField("card_deduction_amount")
    @OverlayHost
    private String cardDeductionAmount;
    @JsonField("deducted_balance")
    @OverlayHost
    private String deductedBalance;
    @JsonField("redeem_amount")
    @OverlayHost
    private String redeemAmount;
    /**
     * An identifier kept as text. It is not parsed.
     */
    @JsonField("transaction_code")
    @OverlayHost
    private String transactionCode;
    /**
     * Kept separate from deductedBalance and balanceBeforeDeduction. No relation between them is
     * enforced here.
     */
    @JsonField("available_balance")
    @OverlayHost
    private String availableBalance;

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getBalanceBeforeDeduction() {
        return balanceBeforeDeduction;
    }

    public String getCardDeductionAmount() {
        return cardDeductionAmount;
    }

    public String getDeductedBalance() {
        return deductedBalance;
    }

    public String getRedeemAmount() {
        return redeemAmount;
    }

    public String getTransactionCode() {
        return transactionCode;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setBalanceBeforeDeduction(String balanceBeforeDeduction) {
        this.balanceBeforeDeduction = balanceBeforeDeduction;
    }

    public void setCardDeductionAmount(String cardDeductionAmount) {
        this.cardDeductionAmount = cardDeductionAmount;
    }

    public void setDeductedBalance(String deductedBalance) {
        this.deductedBalance = deductedBalance;
    }

    public void setRedeemAmount(String redeemAmount) {
        this.redeemAmount = redeemAmount;
    }

    public void setTransactionCode(String transactionCode) {
        this.transactionCode = transactionCode;
    }
}
