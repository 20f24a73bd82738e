/*
 * Describes one available code product: id, name, type, terms, savings text, discount, available
 * balance and a list of TopupCode entries. Gson fills it. availableBalance, topupCodes and type
 * have setters, so they can change afterwards.
 */
package com.lorrovia.androidapp.models.coderestaurant;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodesAvailable implements Serializable {

    @Expose
    @SerializedName("product_type")
    private String productType;

    @Expose
    @SerializedName("id")
    private String id;

    /**
     * The balance stays a String even through setAvailableBalance, so callers format any number
     * themselves.
     */
    @Expose
    @SerializedName("available_balance")
    private String availableBalance;

    @Expose
    @SerializedName("codes_discount")
    private String codesDiscount;

    @Expose
    @SerializedName("terms")
    private String terms;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("save_text")
    private String saveText;

    /**
     * Null when topup_codes is missing. setTopupCodes stores the given list reference without
     * copying it.
     */
    @Expose
    @SerializedName("topup_codes")
    private List<TopupCode> topupCodes;

    /**
     * An integer type kept next to the string product_type. A missing key leaves 0, and the two
     * values are not checked against each other.
     */
    @Expose
    @SerializedName("type")
    private int type;

    public String getProductType() {
        return productType;
    }

    public String getId() {
        return id;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public String getCodesDiscount() {
        return codesDiscount;
    }

    public String getTerms() {
        return terms;
    }

    public String getName() {
        return name;
    }

    public String getSaveText() {
        return saveText;
    }

    public List<TopupCode> getTopupCodes() {
        return topupCodes;
    }

    public void setTopupCodes(List<TopupCode> topupCodes) {
        this.topupCodes = topupCodes;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
