/*
 * Gson model of a card's name, number, type and expiry date. Each is read as a string exactly as
 * the JSON gives it, and keys absent from the JSON leave the field null.
 */
package com.lorrovia.androidapp.models.card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DefaultCardData {

    @Expose
    @SerializedName("card_name")
    private String cardName;

    @Expose
    @SerializedName("card_number")
    private String cardNumber;

    @Expose
    @SerializedName("card_type")
    private String cardType;

    @Expose
    @SerializedName("expiry_date")
    private String expiryDate;

    public String getCardName() {
        return cardName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
