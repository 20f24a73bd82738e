/*
 * Holds a referral status reply: subscription, allow and free-delivery flags, a minimum order
 * value, free-delivery texts and an error code, each copied from its JSON key by Gson and returned
 * unchanged.
 */
package com.lorrovia.androidapp.models.referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferralStatusResponse {

    /**
     * Unlike the Integer fields in the other replies, these flags are primitive int, so a missing
     * key leaves 0 and a reply without "subs_flag" reads the same as one that sends 0.
     */
    @Expose
    @SerializedName("subs_flag")
    private int subsFlag;

    @Expose
    @SerializedName("allow_flag")
    private int allowFlag;

    /**
     * Kept as a string, so a caller comparing it to an order total must parse it first; a JSON
     * number such as 150 arrives as "150".
     */
    @Expose
    @SerializedName("minimum_order_value")
    private String minimumOrderValue;

    @Expose
    @SerializedName("allow_free_delivery")
    private int allowFreeDelivery;

    @Expose
    @SerializedName("free_delivery_title")
    private String freeDeliveryTitle;

    @Expose
    @SerializedName("free_delivery_desc")
    private String freeDeliveryDesc;

    /**
     * Also an int, so getError returns 0 both for an explicit 0 and for a reply that omits
     * "error".
     */
    @Expose
    @SerializedName("error")
    private int error;

    public int getAllowFlag() {
        return allowFlag;
    }

    public int getAllowFreeDelivery() {
        return allowFreeDelivery;
    }

    public int getError() {
        return error;
    }

    public String getFreeDeliveryDesc() {
        return freeDeliveryDesc;
    }

    public String getFreeDeliveryTitle() {
        return freeDeliveryTitle;
    }

    public String getMinimumOrderValue() {
        return minimumOrderValue;
    }

    public int getSubsFlag() {
        return subsFlag;
    }

    public void setAllowFlag(int allowFlag) {
        this.allowFlag = allowFlag;
    }

    public void setAllowFreeDelivery(int allowFreeDelivery) {
        this.allowFreeDelivery = allowFreeDelivery;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setFreeDeliveryDesc(String freeDeliveryDesc) {
        this.freeDeliveryDesc = freeDeliveryDesc;
    }

    public void setFreeDeliveryTitle(String freeDeliveryTitle) {
        this.freeDeliveryTitle = freeDeliveryTitle;
    }

    public void setMinimumOrderValue(String minimumOrderValue) {
        this.minimumOrderValue = minimumOrderValue;
    }

    public void setSubsFlag(int subsFlag) {
        this.subsFlag = subsFlag;
    }
}
