/*
 * Serializable Gson model for one favourite choice: name, id, image path, parameter and places
 * count strings, plus a showLoader flag set from code.
 */
package com.lorrovia.androidapp.models.restaurantlist;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FavouriteChoiceData implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("image_path")
    private String imagePath;

    @Expose
    @SerializedName("parameter")
    private String parameter;

    /**
     * places_count is text, so "12" must be parsed to 12 before any numeric use.
     */
    @Expose
    @SerializedName("places_count")
    private String placesCount;

    private boolean showLoader;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getParameter() {
        return parameter;
    }

    public String getPlacesCount() {
        return placesCount;
    }

    public boolean isShowLoader() {
        return showLoader;
    }

    public void setShowLoader(boolean showLoader) {
        this.showLoader = showLoader;
    }
}
