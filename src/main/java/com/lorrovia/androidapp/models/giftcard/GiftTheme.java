/*
 * Gift-card theme parsed from id, gift_image and messages, all read-only, plus a selected flag
 * that only code here sets.
 */
package com.lorrovia.androidapp.models.giftcard;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiftTheme implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("gift_image")
    private String giftImage;

    /**
     * Unannotated, so it is false after parsing. Several themes can be marked at once, because
     * nothing in this class clears the others.
     */
    private boolean selected;

    @Expose
    @SerializedName("messages")
    private String messages;

    public String getId() {
        return id;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getMessages() {
        return messages;
    }
}
