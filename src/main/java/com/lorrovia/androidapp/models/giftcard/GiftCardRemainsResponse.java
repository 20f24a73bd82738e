package com.lorrovia.androidapp.models.giftcard;

import k8.a_2;
import k8.c_2;

/**
 * Both fields start null, so check getGiftCardRemains before reading from it. The key is the
 * singular "result".
 */
public class GiftCardRemainsResponse {
    @a_2
    @c_2("error")
    private Integer error;
    @a_2
    @c_2("result")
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
