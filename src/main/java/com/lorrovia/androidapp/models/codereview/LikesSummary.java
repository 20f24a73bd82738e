package com.lorrovia.androidapp.models.codereview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One tag of a restaurant's review summary: the tag name and how many reviews gave it. Used for
 * both the likes and the dislikes summary.
 */
public class LikesSummary {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("count")
    private String count;

    public String getCount() {
        return count;
    }

    public String getName() {
        return name;
    }
}
