package com.lorrovia.androidapp.models.referral;

import k8.a_2;
import k8.c_2;

/**
 * These flags and error are primitive int, so an unset value reads as 0 rather than null. A caller
 * cannot tell an absent flag from an explicit 0.
 */
public class ReferralStatusResponse {

    @a_2
    @c_2("subs_flag")
    private int subsFlag;

    @a_2
    @c_2("allow_flag")
    private int allowFlag;

    /**
     * minimumOrderValue is text. Compare it with an order total only after parsing, since string
     * order puts "100" before "50".
     */
    @a_2
    @c_2("minimum_order_value")
    private String minimumOrderValue;

    @a_2
    @c_2("allow_free_delivery")
    private int allowFreeDelivery;

    @a_2
    @c_2("free_delivery_title")
    private String freeDeliveryTitle;

    @a_2
    @c_2("free_delivery_desc")
    private String freeDeliveryDesc;

    @a_2
    @c_2("error")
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
