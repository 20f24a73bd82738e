/*
 * Gson model holding the single "url" string of an add-card result.
 */
package com.lorrovia.androidapp.models.card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddCardData {

    @Expose
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
