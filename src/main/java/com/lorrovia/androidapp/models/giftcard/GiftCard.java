/*
 * A gift card record with nineteen String fields is built by Gson from JSON and can travel through
 * Java serialization. Each field is set and read only through its own getter and setter. No method
 * derives, checks or links values, so related fields such as a delivery channel and its number can
 * disagree. Any validation happens in the code that fills or reads the record.
 */
package com.lorrovia.androidapp.models.giftcard;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * GiftCardResponse is Serializable and holds this type. Every field added here must therefore be
 * serializable too, or serializing that response fails with NotSerializableException.
 */
public class GiftCard implements Serializable {
    @Expose
    @SerializedName("card_delivery")
    private String cardDelivery;
    @Expose
    @SerializedName("customer_image_video")
    private String customerImageVideo;
    /**
     * This value is read from the key "emai" and is separate from "email_address" below. The two
     * are independent fields and nothing here copies one into the other, so a reply may fill
     * either, both or neither.
     */
    @Expose
    @SerializedName("emai")
    private String emai;
    @Expose
    @SerializedName("email_address")
    private String emailAddress;
    /**
     * Both media fields are plain text, so nothing here checks that a value names a real image or
     * video.
     */
    @Expose
    @SerializedName("file_image_video")
    private String fileImageVideo;
    /**
     * The amount is kept as text, so "1000" must be parsed before any arithmetic or comparison;
     * comparing the strings would put "1000" before "200".
     */
    @Expose
    @SerializedName("gift_amount")
    private String giftAmount;
    @Expose
    @SerializedName("gift_themes_image")
    private String giftThemesImage;
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * The occasion, theme and type ids are all Strings. Equality is exact text, so "07" does not
     * equal "7", and callers must parse them before comparing numerically.
     */
    @Expose
    @SerializedName("occasion_id")
    private String occasionId;
    @Expose
    @SerializedName("personal_message")
    private String personalMessage;
    @Expose
    @SerializedName("receiver_name")
    private String receiverName;
    @Expose
    @SerializedName("schedule_datetime")
    private String scheduleDatetime;
    @Expose
    @SerializedName("sender_name")
    private String senderName;
    /**
     * sms and smsNumber come from separate keys and change separately. Nothing here requires the
     * number when the other value is set; the same holds for whatsapp and whatsappNumber below.
     */
    @Expose
    @SerializedName("sms")
    private String sms;
    @Expose
    @SerializedName("sms_number")
    private String smsNumber;
    @Expose
    @SerializedName("theme_id")
    private String themeId;
    @Expose
    @SerializedName("type_id")
    private String typeId;
    @Expose
    @SerializedName("whatsapp")
    private String whatsapp;
    @Expose
    @SerializedName("whatsapp_number")
    private String whatsappNumber;

    public String getCardDelivery() {
        return this.cardDelivery;
    }

    public String getCustomerImageVideo() {
        return this.customerImageVideo;
    }

    public String getEmai() {
        return this.emai;
    }

    public String getEmailAddress() {
        return this.emailAddress;
    }

    public String getFileImageVideo() {
        return this.fileImageVideo;
    }

    public String getGiftAmount() {
        return this.giftAmount;
    }

    public String getGiftThemesImage() {
        return this.giftThemesImage;
    }

    public String getId() {
        return this.id;
    }

    public String getOccasionId() {
        return this.occasionId;
    }

    public String getPersonalMessage() {
        return this.personalMessage;
    }

    public String getReceiverName() {
        return this.receiverName;
    }

    public String getScheduleDatetime() {
        return this.scheduleDatetime;
    }

    public String getSenderName() {
        return this.senderName;
    }

    public String getSms() {
        return this.sms;
    }

    public String getSmsNumber() {
        return this.smsNumber;
    }

    public String getThemeId() {
        return this.themeId;
    }

    public String getTypeId() {
        return this.typeId;
    }

    public String getWhatsapp() {
        return this.whatsapp;
    }

    public String getWhatsappNumber() {
        return this.whatsappNumber;
    }

    public void setCardDelivery(String cardDelivery) {
        this.cardDelivery = cardDelivery;
    }

    public void setCustomerImageVideo(String customerImageVideo) {
        this.customerImageVideo = customerImageVideo;
    }

    public void setEmai(String emai) {
        this.emai = emai;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setFileImageVideo(String fileImageVideo) {
        this.fileImageVideo = fileImageVideo;
    }

    public void setGiftAmount(String giftAmount) {
        this.giftAmount = giftAmount;
    }

    public void setGiftThemesImage(String giftThemesImage) {
        this.giftThemesImage = giftThemesImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOccasionId(String occasionId) {
        this.occasionId = occasionId;
    }

    public void setPersonalMessage(String personalMessage) {
        this.personalMessage = personalMessage;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setScheduleDatetime(String scheduleDatetime) {
        this.scheduleDatetime = scheduleDatetime;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

    public void setSmsNumber(String smsNumber) {
        this.smsNumber = smsNumber;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

    public void setWhatsappNumber(String whatsappNumber) {
        this.whatsappNumber = whatsappNumber;
    }
}
