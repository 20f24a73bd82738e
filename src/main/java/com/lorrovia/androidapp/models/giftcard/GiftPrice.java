/*
 * One selectable gift-card amount. amount and id come from JSON as Strings and, like selected, can
 * be overwritten through setters.
 */
package com.lorrovia.androidapp.models.giftcard;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiftPrice implements Serializable {

    @Expose
    @SerializedName("amount")
    private String amount;

    /**
     * Not annotated, so when Gson binds only exposed fields this starts false and changes only
     * through setSelected.
     */
    private boolean selected;

    @Expose
    @SerializedName("id")
    private String id;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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

    public void setId(String id) {
        this.id = id;
    }
}
