package com.lorrovia.androidapp.models.giftcard;

import k8.a_2;
import k8.c_2;

/**
 * giftCardLeft is a boxed Integer but giftCardUsed is a String, so the two cannot be compared or
 * subtracted directly. giftCardLeft may be null, and unboxing it then throws NullPointerException.
 */
public class GiftCardRemains {
    @a_2
    @c_2("gift_card_left")
    private Integer giftCardLeft;
    @a_2
    @c_2("gift_card_left_text")
    private String giftCardLeftText;
    @a_2
    @c_2("gift_card_total_text")
    private String giftCardTotalText;
    @a_2
    @c_2("gift_card_used")
    private String giftCardUsed;

    public Integer getGiftCardLeft() {
        return this.giftCardLeft;
    }

    public String getGiftCardLeftText() {
        return this.giftCardLeftText;
    }

    public String getGiftCardTotalText() {
        return this.giftCardTotalText;
    }

    public String getGiftCardUsed() {
        return this.giftCardUsed;
    }

    public void setGiftCardLeft(Integer giftCardLeft) {
        this.giftCardLeft = giftCardLeft;
    }

    public void setGiftCardLeftText(String giftCardLeftText) {
        this.giftCardLeftText = giftCardLeftText;
    }

    public void setGiftCardTotalText(String giftCardTotalText) {
        this.giftCardTotalText = giftCardTotalText;
    }

    public void setGiftCardUsed(String giftCardUsed) {
        this.giftCardUsed = giftCardUsed;
    }
}
