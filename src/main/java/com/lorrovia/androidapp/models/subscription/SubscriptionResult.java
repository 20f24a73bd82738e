/*
 * Holds the plan details that SubscriptionResponse nests under its "results" key, with every JSON
 * value kept as a String exactly as Gson reads it. Nothing here checks or converts values, so
 * prices, month counts and ids stay text. A key missing from the reply leaves its field null, and
 * each getter and setter only reads or writes its one field.
 */
package com.lorrovia.androidapp.models.subscription;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionResult implements Serializable {
    @Expose
    @SerializedName("detail_desc")
    private String detailDesc;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("pay_text")
    private String payText;

    /**
     * Price and renewal price are both plain strings, so comparing or summing them needs parsing
     * by the caller. An unparseable or null value fails in that caller, not here.
     */
    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("renew_price")
    private String renewPrice;

    @Expose
    @SerializedName("sub_desc")
    private String subDesc;

    @Expose
    @SerializedName("sub_name")
    private String subName;

    /**
     * Identifier kept as text, so leading zeros or non-numeric ids pass through unchanged.
     */
    @Expose
    @SerializedName("subs_id")
    private String subsId;

    /**
     * Stored as a string even though it names a count of months. Gson also accepts a JSON number
     * here and keeps its text, so 12 becomes "12".
     */
    @Expose
    @SerializedName("valid_month")
    private String validMonth;

    @Expose
    @SerializedName("validity_btn_text")
    private String validityBtnText;

    @Expose
    @SerializedName("validity_text")
    private String validityText;

    public String getDetailDesc() {
        return detailDesc;
    }

    public String getName() {
        return name;
    }

    public String getPayText() {
        return payText;
    }

    public String getPrice() {
        return price;
    }

    public String getRenewPrice() {
        return renewPrice;
    }

    public String getSubDesc() {
        return subDesc;
    }

    public String getSubName() {
        return subName;
    }

    public String getSubsId() {
        return subsId;
    }

    public String getValidMonth() {
        return validMonth;
    }

    public String getValidityBtnText() {
        return validityBtnText;
    }

    public String getValidityText() {
        return validityText;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayText(String payText) {
        this.payText = payText;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRenewPrice(String renewPrice) {
        this.renewPrice = renewPrice;
    }

    public void setSubDesc(String subDesc) {
        this.subDesc = subDesc;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public void setValidMonth(String validMonth) {
        this.validMonth = validMonth;
    }

    public void setValidityBtnText(String validityBtnText) {
        this.validityBtnText = validityBtnText;
    }

    public void setValidityText(String validityText) {
        this.validityText = validityText;
    }
}
