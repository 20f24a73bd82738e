/*
 * A suggested review message from the server, its id and text, with a selected flag for whether
 * the user has picked it.
 */
package com.lorrovia.androidapp.models.restaurantreview;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message implements Serializable {

    @Expose
    @SerializedName("text_message")
    private String textMessage;

    /**
     * Has no JSON key; it stays false until setSelected changes it.
     */
    private boolean selected;

    @Expose
    @SerializedName("id")
    private String id;

    public String getTextMessage() {
        return textMessage;
    }

    public void setTextMessage(String textMessage) {
        this.textMessage = textMessage;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getId() {
        return id;
    }
}
