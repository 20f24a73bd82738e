/*
 * Gson reads a gift card balance summary into one integer count and three text fields. The getters
 * and setters do no conversion.
 */
package com.lorrovia.androidapp.models.giftcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiftCardRemains {
    /**
     * This is the only numeric field, while the used value arrives as a String. Comparing left
     * with used therefore needs Integer.parseInt on giftCardUsed, and a missing gift_card_left
     * gives null, which throws on unboxing.
     */
    @Expose
    @SerializedName("gift_card_left")
    private Integer giftCardLeft;
    @Expose
    @SerializedName("gift_card_left_text")
    private String giftCardLeftText;
    @Expose
    @SerializedName("gift_card_total_text")
    private String giftCardTotalText;
    @Expose
    @SerializedName("gift_card_used")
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
