/*
 * Holds the "large" and "thumb" strings of one image entry and implements Serializable. No
 * serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * renaming fields breaks reading older serialized copies.
 */
package com.lorrovia.androidapp.models.codesrestotherinfo;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Photo implements Serializable {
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
