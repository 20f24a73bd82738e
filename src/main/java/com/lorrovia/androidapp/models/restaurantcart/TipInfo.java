/*
 * Holds a tip prompt read from JSON: a title, a description and a list of amounts. The getters and
 * setters pass values through unchanged.
 */
package com.lorrovia.androidapp.models.restaurantcart;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TipInfo implements Serializable {
    /**
     * Amounts stay as the strings received, for example "1.00", so a caller must parse them before
     * doing arithmetic. The list is null when the key is absent.
     */
    @Expose
    @SerializedName("amounts")
    private List<String> amounts;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("title")
    private String title;

    public List<String> getAmounts() {
        return this.amounts;
    }

    public String getDescription() {
        return this.description;
    }

    public String getTitle() {
        return this.title;
    }

    public void setAmounts(List<String> amounts) {
        this.amounts = amounts;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
