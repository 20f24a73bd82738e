/*
 * Wraps the balance summary: Gson fills GiftCardRemains from "result" next to a boxed error code.
 */
package com.lorrovia.androidapp.models.giftcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiftCardRemainsResponse {
    @Expose
    @SerializedName("error")
    private Integer error;
    /**
     * This stays null when "result" is absent, for example in an error reply, so check it before
     * reading the balance.
     */
    @Expose
    @SerializedName("result")
    private GiftCardRemains giftCardRemains;

    public Integer getError() {
        return this.error;
    }

    public GiftCardRemains getGiftCardRemains() {
        return this.giftCardRemains;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setGiftCardRemains(GiftCardRemains giftCardRemains) {
        this.giftCardRemains = giftCardRemains;
    }
}
