/*
 * Holds a "large" and a "thumb" string, the same JSON shape as Photo. It does not implement
 * Serializable, so it cannot be passed where a Serializable value is required.
 */
package com.lorrovia.androidapp.models.codesrestotherinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Menu {

    @Expose
    @SerializedName("large")
    private String large;
    @Expose
    @SerializedName("thumb")
    private String thumb;

    public String getLarge() {
        return large;
    }

    public String getThumb() {
        return thumb;
    }

    public void setLarge(String large) {
        this.large = large;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
