package com.lorrovia.androidapp.models;

import java.io.Serializable;

/**
 * Holds a saved card's id, number, type, expiry date, name and a flag marking the default card.
 */
public class SavedCard implements Serializable {
    public String id;
    public String cardNumber;
    public String cardType;
    public String expiryDate;
    public boolean isDefault;
    public String cardName;
}
