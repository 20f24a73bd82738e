/*
 * Holds one code order receipt: restaurant and branch names, transaction id and reference, date,
 * total and discount amounts, and the balance left. Every value is a string read by Gson with a
 * getter only, and the class is Serializable.
 */
package com.lorrovia.androidapp.models.codesorder;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodesOrderDetails implements Serializable {

    @Expose
    @SerializedName("restaurant_name")
    private String restaurantName;

    /**
     * Amounts are strings and no arithmetic happens here. remaining_balance is read as sent, not
     * computed from total_amount and discount_amount.
     */
    @Expose
    @SerializedName("total_amount")
    private String totalAmount;

    /**
     * trans_date stays unparsed text, so run it through a date parser before comparing dates.
     */
    @Expose
    @SerializedName("trans_date")
    private String transDate;

    @Expose
    @SerializedName("transaction_id")
    private String transactionId;

    @Expose
    @SerializedName("branch_name")
    private String branchName;

    @Expose
    @SerializedName("discount_amount")
    private String discountAmount;

    @Expose
    @SerializedName("remaining_balance")
    private String remainingBalance;

    @Expose
    @SerializedName("trans_refer")
    private String transRefer;

    public String getRestaurantName() {
        return restaurantName;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTransDate() {
        return transDate;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getRemainingBalance() {
        return remainingBalance;
    }

    public String getTransRefer() {
        return transRefer;
    }
}
