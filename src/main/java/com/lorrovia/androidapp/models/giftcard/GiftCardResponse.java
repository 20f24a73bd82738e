package com.lorrovia.androidapp.models.giftcard;

import java.io.Serializable;

import k8.a_2;
import k8.c_2;

/**
 * Serializing this class reaches into giftCard, so GiftCard must stay Serializable or writing a
 * response that holds a card throws NotSerializableException.
 */
public class GiftCardResponse implements Serializable {
    @a_2
    @c_2("error")
    private Integer error;
    @a_2
    @c_2("results")
    private GiftCard giftCard;

    public Integer getError() {
        return this.error;
    }

    public GiftCard getGiftCard() {
        return this.giftCard;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setGiftCard(GiftCard giftCard) {
        this.giftCard = giftCard;
    }
}
