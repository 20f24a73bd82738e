/*
 * Holds a donation prompt read from JSON: a title, a description, a list of amounts to choose from
 * and a numeric is_donated value. Each field is bound to its JSON key by @SerializedName, and the
 * getters and setters pass values through with no checks.
 */
package com.lorrovia.androidapp.models.restaurantcart;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DonationInfo implements Serializable {
    @Expose
    @SerializedName("amounts")
    private List<String> amounts;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * Boxed Integer, so it is null when the key is absent. Comparing it with an int unboxes it and
     * throws NullPointerException when it is null.
     */
    @Expose
    @SerializedName("is_donated")
    private Integer isDonated;
    @Expose
    @SerializedName("title")
    private String title;

    public List<String> getAmounts() {
        return this.amounts;
    }

    public String getDescription() {
        return this.description;
    }

    public Integer getIsDonated() {
        return this.isDonated;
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

    public void setIsDonated(Integer isDonated) {
        this.isDonated = isDonated;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
