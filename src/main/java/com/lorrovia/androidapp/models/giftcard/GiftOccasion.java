/*
 * Occasion choice for a gift card, parsed from id, name and gift_type_id, with a local selected
 * flag; id and name can be overwritten through setters.
 */
package com.lorrovia.androidapp.models.giftcard;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiftOccasion implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    private boolean selected;

    @Expose
    @SerializedName("gift_type_id")
    private String giftTypeId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getGiftTypeId() {
        return giftTypeId;
    }
}
