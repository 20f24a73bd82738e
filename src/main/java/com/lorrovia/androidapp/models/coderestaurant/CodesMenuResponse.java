/*
 * Wraps a menu reply: an error code and a "results" object parsed into CodesMenu, whose sections
 * then lead to the individual FoodData items.
 */
package com.lorrovia.androidapp.models.coderestaurant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodesMenuResponse {

    /**
     * Null when "error" is missing, so check before unboxing.
     */
    @Expose
    @SerializedName("error")
    private Integer error;

    @Expose
    @SerializedName("results")
    private CodesMenu codesMenu;

    public CodesMenu getCodesMenu() {
        return codesMenu;
    }

    public Integer getError() {
        return error;
    }

    public void setCodesMenu(CodesMenu codesMenu) {
        this.codesMenu = codesMenu;
    }

    public void setError(Integer error) {
        this.error = error;
    }
}
