package com.lorrovia.androidapp.models.giftcard;

import java.io.Serializable;

import k8.a_2;
import k8.c_2;

/**
 * This class implements Serializable with no declared serialVersionUID. Adding, removing or
 * retyping a field changes the computed id, and copies serialized earlier then fail to read back
 * with InvalidClassException. All fields are Strings, dates included, and none is parsed or
 * validated here.
 */
public class ConfirmOrderList implements Serializable {
    @a_2
    @c_2("card_delivery")
    private String cardDelivery;
    /**
     * deliveryDate and scheduleDatetime are separate fields under separate keys, and setting one
     * does not affect the other.
     */
    @a_2
    @c_2("delivery_date")
    private String deliveryDate;
    @a_2
    @c_2("email_address")
    private String emailAddress;
    @a_2
    @c_2("email_text")
    private String emailText;
    @a_2
    @c_2("gift_amount")
    private String giftAmount;
    @a_2
    @c_2("gift_theme_name")
    private String giftThemeName;
    @a_2
    @c_2("gift_themes_image")
    private String giftThemesImage;
    @a_2
    @c_2("id")
    private String id;
    @a_2
    @c_2("mobile_no")
    private String mobileNo;
    @a_2
    @c_2("name")
    private String name;
    /**
     * This is the only field here whose annotation names a second key, "messages", beside
     * "personal_message".
     */
    @a_2
    @c_2(alternate = {"messages"}, value = "personal_message")
    private String personalMessage;
    @a_2
    @c_2("schedule_datetime")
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
