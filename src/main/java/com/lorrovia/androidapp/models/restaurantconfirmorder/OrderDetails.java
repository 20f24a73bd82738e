/*
 * Carries the order part of a confirmation reply: identifiers, the total, a transaction reference,
 * loyalty and cashback texts and a live-tracking flag. Amounts and ids are Strings, so a JSON
 * number such as 149.5 arrives as the text "149.5" and any arithmetic needs parsing first.
 */
package com.lorrovia.androidapp.models.restaurantconfirmorder;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderDetails implements Serializable {

    /**
     * Filled only from the key chasback_message; changing the annotation value changes which JSON
     * key Gson matches.
     */
    @Expose
    @SerializedName("chasback_message")
    private String cashBackMessage;
    @Expose
    @SerializedName("easy_points")
    private String easyPoints;
    /**
     * Boxed Boolean, so an absent key stays null; a JSON string is read with Boolean.parseBoolean,
     * so "true" gives true and any other text gives false.
     */
    @Expose
    @SerializedName("live_tracking")
    private Boolean isLiveTrack;
    @Expose
    @SerializedName("order_id")
    private String orderId;
    @Expose
    @SerializedName("order_number")
    private String orderNumber;
    @Expose
    @SerializedName("total_amount")
    private String totalAmount;
    @Expose
    @SerializedName("trans_refer")
    private String transRefer;

    public String getCashBackMessage() {
        return cashBackMessage;
    }

    public String getEasyPoints() {
        return easyPoints;
    }

    /**
     * Returns the isLiveTrack field and may return null, so Boolean.TRUE.equals(getLiveTrack())
     * tests it without unboxing.
     */
    public Boolean getLiveTrack() {
        return isLiveTrack;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTransRefer() {
        return transRefer;
    }

    public void setCashBackMessage(String cashBackMessage) {
        this.cashBackMessage = cashBackMessage;
    }

    public void setEasyPoints(String easyPoints) {
        this.easyPoints = easyPoints;
    }

    public void setLiveTrack(Boolean liveTrack) {
        isLiveTrack = liveTrack;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTransRefer(String transRefer) {
        this.transRefer = transRefer;
    }
}
