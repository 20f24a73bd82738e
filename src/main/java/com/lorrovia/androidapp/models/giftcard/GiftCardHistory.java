/*
 * Gson fills one past gift card order from JSON into eight text fields, with plain getters and
 * setters and no logic between them.
 */
package com.lorrovia.androidapp.models.giftcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiftCardHistory {
    @Expose
    @SerializedName("card_delivery")
    private String cardDelivery;
    /**
     * The creation date is kept as unparsed text in whatever format the server sends, so sorting
     * by it compares strings, not dates.
     */
    @Expose
    @SerializedName("createdate")
    private String createdate;
    @Expose
    @SerializedName("gift_amount")
    private String giftAmount;
    @Expose
    @SerializedName("gift_image")
    private String giftImage;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * The Java name orderId differs from the JSON key "oder_id". Gson goes by the annotation, so
     * the quoted key, not the field name, must match the reply.
     */
    @Expose
    @SerializedName("oder_id")
    private String orderId;
    @Expose
    @SerializedName("schedule_datetime")
    private String scheduleDatetime;
    /**
     * Both this total and giftAmount are Strings. For example, the difference between "550" and
     * "500" needs both values parsed first, and a missing key leaves null.
     */
    @Expose
    @SerializedName("total_amount")
    private String totalAmount;

    public String getCardDelivery() {
        return this.cardDelivery;
    }

    public String getCreatedate() {
        return this.createdate;
    }

    public String getGiftAmount() {
        return this.giftAmount;
    }

    public String getGiftImage() {
        return this.giftImage;
    }

    public String getName() {
        return this.name;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getScheduleDatetime() {
        return this.scheduleDatetime;
    }

    public String getTotalAmount() {
        return this.totalAmount;
    }

    public void setCardDelivery(String cardDelivery) {
        this.cardDelivery = cardDelivery;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public void setGiftAmount(String giftAmount) {
        this.giftAmount = giftAmount;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setScheduleDatetime(String scheduleDatetime) {
        this.scheduleDatetime = scheduleDatetime;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
