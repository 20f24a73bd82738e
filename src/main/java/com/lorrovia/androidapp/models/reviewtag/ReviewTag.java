/*
 * A review tag decoded from JSON, holding only its "name" string.
 */
package com.lorrovia.androidapp.models.reviewtag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReviewTag {

    @Expose
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
