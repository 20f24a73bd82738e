/*
 * Named group of gift themes: "name" labels the group and "themes" holds its GiftTheme entries,
 * each of which keeps its own selected flag.
 */
package com.lorrovia.androidapp.models.giftcard;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThemesList implements Serializable {

    @Expose
    @SerializedName("themes")
    private List<GiftTheme> themes;

    @Expose
    @SerializedName("name")
    private String name;

    public List<GiftTheme> getThemes() {
        return themes;
    }

    public String getName() {
        return name;
    }
}
