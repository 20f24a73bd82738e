/*
 * Wraps a charity cart reply: the results array becomes a list of CharityCartItem, and sub_total
 * and total_amount are kept as strings.
 */
package com.lorrovia.androidapp.models.charity;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CharityCartResponse implements Serializable {

    /**
     * Null when the results key is absent, and an empty list for [].
     */
    @Expose
    @SerializedName("results")
    private List<CharityCartItem> itemList;

    @Expose
    @SerializedName("sub_total")
    private String subTotal;

    @Expose
    @SerializedName("total_amount")
    private String totalAmount;

    public List<CharityCartItem> getItemList() {
        return itemList;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
