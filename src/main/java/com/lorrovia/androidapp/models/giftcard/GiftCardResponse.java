/*
 * Gson wraps one GiftCard from "results" with a boxed error code. Because GiftCard is Serializable
 * too, the whole response can pass through Java serialization.
 */
package com.lorrovia.androidapp.models.giftcard;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiftCardResponse implements Serializable {
    @Expose
    @SerializedName("error")
    private Integer error;
    /**
     * This is null when the reply lacks "results". Serialization still works then, since a null
     * field is written as null.
     */
    @Expose
    @SerializedName("results")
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
