/*
 * Gson reads the gift card part of an order summary into ten text fields, exposed through plain
 * getters and setters with no checks between them.
 */
package com.lorrovia.androidapp.models.giftcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiftcardDetails {
    /**
     * The status is free text with no fixed set of values here, so compare it with equals on the
     * exact string, case included.
     */
    @Expose
    @SerializedName("current_status")
    private String currentStatus;
    /**
     * Contact fields are stored as sent; no format check runs on the email or the number.
     */
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * The gift amount and total are Strings. For example, "500" and "525" must be parsed before
     * one is subtracted from the other; comparing them as strings orders by characters, so "1000"
     * sorts before "525".
     */
    @Expose
    @SerializedName("gift_amount")
    private String giftAmount;
    @Expose
    @SerializedName("gift_image")
    private String giftImage;
    /**
     * The message is whatever text the reply carries and may be null when the key is missing.
     */
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("occasion_name")
    private String occasionName;
    /**
     * The Java names match their JSON keys "reciver_name" and "reciver_no". Gson uses the quoted
     * keys, so they must stay exactly as written.
     */
    @Expose
    @SerializedName("reciver_name")
    private String reciverName;
    @Expose
    @SerializedName("reciver_no")
    private String reciverNo;
    /**
     * The schedule is unparsed text; time zone and format are left to the caller.
     */
    @Expose
    @SerializedName("schedule_datetime")
    private String scheduleDatetime;
    @Expose
    @SerializedName("total_amount")
    private String totalAmount;

    public String getCurrentStatus() {
        return this.currentStatus;
    }

    public String getEmail() {
        return this.email;
    }

    public String getGiftAmount() {
        return this.giftAmount;
    }

    public String getGiftImage() {
        return this.giftImage;
    }

    public String getMessage() {
        return this.message;
    }

    public String getOccasionName() {
        return this.occasionName;
    }

    public String getReciverName() {
        return this.reciverName;
    }

    public String getReciverNo() {
        return this.reciverNo;
    }

    public String getScheduleDatetime() {
        return this.scheduleDatetime;
    }

    public String getTotalAmount() {
        return this.totalAmount;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGiftAmount(String giftAmount) {
        this.giftAmount = giftAmount;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOccasionName(String occasionName) {
        this.occasionName = occasionName;
    }

    public void setReciverName(String reciverName) {
        this.reciverName = reciverName;
    }

    public void setReciverNo(String reciverNo) {
        this.reciverNo = reciverNo;
    }

    public void setScheduleDatetime(String scheduleDatetime) {
        this.scheduleDatetime = scheduleDatetime;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
