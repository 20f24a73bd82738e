/*
 * Carries the text for a subscription cancellation flow, parsed by Gson from the "benefits" object
 * of CancelBenefitsResponse. Titles and descriptions come in pairs (hangon, save delivery,
 * discount and delivery, saving), alongside a popup title, a confirmation alert and two figures
 * held as strings. Each field has one getter and one setter, and the class has no other logic.
 */
package com.lorrovia.androidapp.models.subscription;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike most model classes here, these fields have SerializedName but no Expose, and SerializedName is written in the
 * value = form. Every field is a String, including totalSavings and freeDeliveryOrders.
 */
public class CancelBenefits {
    /**
     * Without Expose, a Gson built with default settings still reads these fields, but one built
     * with excludeFieldsWithoutExposeAnnotation skips every field here and leaves all values null.
     */
    @SerializedName(value = "hangonTitle")
    private String hangonTitle;
    @SerializedName(value = "hangonDesc")
    private String hangonDesc;
    @SerializedName(value = "saveDeliveryTitle")
    private String saveDeliveryTitle;
    @SerializedName(value = "saveDeliveryDesc")
    private String saveDeliveryDesc;
    @SerializedName(value = "discountNdeliveryTitle")
    private String discountNdeliveryTitle;
    @SerializedName(value = "discountNdeliveryDesc")
    private String discountNdeliveryDesc;
    @SerializedName(value = "savingTitle")
    private String savingTitle;
    @SerializedName(value = "savingDesc")
    private String savingDesc;
    /**
     * The SerializedName string does not always match the field name: totalSavings carries "total_savings"
     * and freeDeliveryOrders carries "free_delivery_orders". Renaming a field leaves the string
     * unchanged.
     */
    @SerializedName(value = "total_savings")
    private String totalSavings;
    @SerializedName(value = "cancelConfirmAlert")
    private String cancelConfirmAlert;
    @SerializedName(value = "cancelPopupTitle")
    private String cancelPopupTitle;
    /**
     * Held as a String, so using it as a count means parsing it: "3" parses to 3, while null or
     * non-numeric text makes Integer.parseInt throw NumberFormatException.
     */
    @SerializedName(value = "free_delivery_orders")
    private String freeDeliveryOrders;

    public String getCancelConfirmAlert() {
        return cancelConfirmAlert;
    }

    public String getCancelPopupTitle() {
        return cancelPopupTitle;
    }

    public String getDiscountNdeliveryDesc() {
        return discountNdeliveryDesc;
    }

    public String getDiscountNdeliveryTitle() {
        return discountNdeliveryTitle;
    }

    public String getFreeDeliveryOrders() {
        return freeDeliveryOrders;
    }

    public String getHangonDesc() {
        return hangonDesc;
    }

    public String getHangonTitle() {
        return hangonTitle;
    }

    public String getSaveDeliveryDesc() {
        return saveDeliveryDesc;
    }

    public String getSaveDeliveryTitle() {
        return saveDeliveryTitle;
    }

    public String getSavingDesc() {
        return savingDesc;
    }

    public String getSavingTitle() {
        return savingTitle;
    }

    /**
     * Returns the raw "total_savings" text; any currency sign or number format in it is exactly
     * what the response held.
     */
    public String getTotalSavings() {
        return totalSavings;
    }

    public void setCancelConfirmAlert(String cancelConfirmAlert) {
        this.cancelConfirmAlert = cancelConfirmAlert;
    }

    public void setCancelPopupTitle(String cancelPopupTitle) {
        this.cancelPopupTitle = cancelPopupTitle;
    }

    public void setDiscountNdeliveryDesc(String discountNdeliveryDesc) {
        this.discountNdeliveryDesc = discountNdeliveryDesc;
    }

    public void setDiscountNdeliveryTitle(String discountNdeliveryTitle) {
        this.discountNdeliveryTitle = discountNdeliveryTitle;
    }

    public void setFreeDeliveryOrders(String freeDeliveryOrders) {
        this.freeDeliveryOrders = freeDeliveryOrders;
    }

    public void setHangonDesc(String hangonDesc) {
        this.hangonDesc = hangonDesc;
    }

    public void setHangonTitle(String hangonTitle) {
        this.hangonTitle = hangonTitle;
    }

    public void setSaveDeliveryDesc(String saveDeliveryDesc) {
        this.saveDeliveryDesc = saveDeliveryDesc;
    }

    public void setSaveDeliveryTitle(String saveDeliveryTitle) {
        this.saveDeliveryTitle = saveDeliveryTitle;
    }

    public void setSavingDesc(String savingDesc) {
        this.savingDesc = savingDesc;
    }

    public void setSavingTitle(String savingTitle) {
        this.savingTitle = savingTitle;
    }

    /**
     * setTotalSavings and setFreeDeliveryOrders store the value as given, with no format or
     * numeric check.
     */
    public void setTotalSavings(String totalSavings) {
        this.totalSavings = totalSavings;
    }
}
