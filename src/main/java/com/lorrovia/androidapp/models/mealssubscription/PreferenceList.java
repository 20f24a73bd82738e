/*
 * Gson model for one preference entry, holding only the string from the name key.
 */
package com.lorrovia.androidapp.models.mealssubscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreferenceList {

    @Expose
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
