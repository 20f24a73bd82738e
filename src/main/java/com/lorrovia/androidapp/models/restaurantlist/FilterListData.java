/*
 * One filter option as a Title and Value pair, read from the capitalised keys "Title" and "Value",
 * plus a local isShowLoader flag.
 */
package com.lorrovia.androidapp.models.restaurantlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterListData {

    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("Value")
    private String value;

    private boolean isShowLoader = false;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isShowLoader() {
        return isShowLoader;
    }

    public void setShowLoader(boolean showLoader) {
        isShowLoader = showLoader;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
