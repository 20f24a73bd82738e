/*
 * Holds only the cart total from the "total_amount" key, as a String that is null if the key is
 * missing.
 */
package com.lorrovia.androidapp.models.easymealscart;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EasyCartSummary implements Serializable {

    @Expose
    @SerializedName("total_amount")
    private String totalAmount;

    public String getTotalAmount() {
        return totalAmount;
    }
}
