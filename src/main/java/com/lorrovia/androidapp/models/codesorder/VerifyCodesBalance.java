/*
 * Holds the figures returned by a balance check, covering amounts before and after a deduction
 * plus a transaction code. Every field is a String copied as-is from its JSON key, and the class
 * does no arithmetic. Any sum, difference or comparison therefore needs the caller to parse the
 * text first.
 */
package com.lorrovia.androidapp.models.codesorder;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class VerifyCodesBalance {

    /**
     * Amounts are kept as text, so "10.50" and "10.5" are different strings. Compare them only
     * after converting them to numbers.
     */
    @SerializedName("balance_before_deduction")
    @Expose
    private String balanceBeforeDeduction;
    @SerializedName("card_deduction_amount")
    @Expose
    private String cardDeductionAmount;
    @SerializedName("deducted_balance")
    @Expose
    private String deductedBalance;
    @SerializedName("redeem_amount")
    @Expose
    private String redeemAmount;
    /**
     * A missing key leaves its field null. Nothing here checks that the amounts are consistent
     * with one another.
     */
    @SerializedName("transaction_code")
    @Expose
    private String transactionCode;
    @SerializedName("available_balance")
    @Expose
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
