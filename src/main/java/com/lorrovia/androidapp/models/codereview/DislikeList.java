package com.lorrovia.androidapp.models.codereview;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One tag a reviewer disliked, shown as a chip on the review row.
 */
public class DislikeList implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
