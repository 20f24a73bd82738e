/*
 * One order-cancel reason from the server, its id and text, plus a selected flag for the reason
 * the user has picked.
 */
package com.lorrovia.androidapp.models.restaurantorderhistory;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelReasonData implements Serializable {

    @Expose
    @SerializedName("reason")
    private String reason;

    @Expose
    @SerializedName("id")
    private String id;

    /**
     * Not read from JSON; it stays false until setSelected marks it.
     */
    private boolean selected;

    public String getReason() {
        return reason;
    }

    public String getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
