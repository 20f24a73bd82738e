/*
 * Gson reads one gift card order entry into twelve text fields, exposed only through plain getters
 * and setters. The class implements Serializable, and every field is a String, so the whole object
 * can pass through Java serialization with no extra code. Nothing here validates or links fields,
 * so each value is exactly what the JSON or a setter supplied.
 */
package com.lorrovia.androidapp.models.giftcard;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Adding a field of a non-serializable type would make Java serialization of this object throw
 * NotSerializableException.
 */
public class ConfirmOrderList implements Serializable {
    @Expose
    @SerializedName("card_delivery")
    private String cardDelivery;
    /**
     * Both the delivery date here and the schedule date-time below are kept as unparsed text. No
     * format is checked, so parsing and time zone handling fall to the code that reads them.
     */
    @Expose
    @SerializedName("delivery_date")
    private String deliveryDate;
    @Expose
    @SerializedName("email_address")
    private String emailAddress;
    @Expose
    @SerializedName("email_text")
    private String emailText;
    /**
     * The amount is kept as a String, so totals such as "500" + "250" give "500250" unless each
     * value is parsed to a number first.
     */
    @Expose
    @SerializedName("gift_amount")
    private String giftAmount;
    @Expose
    @SerializedName("gift_theme_name")
    private String giftThemeName;
    @Expose
    @SerializedName("gift_themes_image")
    private String giftThemesImage;
    /**
     * The id is text, so "07" and "7" are different values under equals. Parse them before any
     * numeric comparison.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("mobile_no")
    private String mobileNo;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * When reading, Gson accepts either "personal_message" or "messages", so {"messages":"Hi"} and
     * {"personal_message":"Hi"} both set this field to "Hi". When writing, only "personal_message"
     * is emitted.
     */
    @Expose
    @SerializedName(alternate = {"messages"}, value = "personal_message")
    private String personalMessage;
    @Expose
    @SerializedName("schedule_datetime")
    private String scheduleDatetime;

    public String getCardDelivery() {
        return this.cardDelivery;
    }

    public String getDeliveryDate() {
        return this.deliveryDate;
    }

    public String getEmailAddress() {
        return this.emailAddress;
    }

    public String getEmailText() {
        return this.emailText;
    }

    public String getGiftAmount() {
        return this.giftAmount;
    }

    public String getGiftThemeName() {
        return this.giftThemeName;
    }

    public String getGiftThemesImage() {
        return this.giftThemesImage;
    }

    public String getId() {
        return this.id;
    }

    public String getMobileNo() {
        return this.mobileNo;
    }

    public String getName() {
        return this.name;
    }

    public String getPersonalMessage() {
        return this.personalMessage;
    }

    public String getScheduleDatetime() {
        return this.scheduleDatetime;
    }

    public void setCardDelivery(String cardDelivery) {
        this.cardDelivery = cardDelivery;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setEmailText(String emailText) {
        this.emailText = emailText;
    }

    public void setGiftAmount(String giftAmount) {
        this.giftAmount = giftAmount;
    }

    public void setGiftThemeName(String giftThemeName) {
        this.giftThemeName = giftThemeName;
    }

    public void setGiftThemesImage(String giftThemesImage) {
        this.giftThemesImage = giftThemesImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPersonalMessage(String personalMessage) {
        this.personalMessage = personalMessage;
    }

    public void setScheduleDatetime(String scheduleDatetime) {
        this.scheduleDatetime = scheduleDatetime;
    }
}
