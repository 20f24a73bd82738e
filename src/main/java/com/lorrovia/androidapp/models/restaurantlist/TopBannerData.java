/*
 * Serializable Gson model for one top banner: module, parameter_name, parameter_value, image_path,
 * title and id strings, plus a showLoader flag set from code.
 */
package com.lorrovia.androidapp.models.restaurantlist;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopBannerData implements Serializable {

    @Expose
    @SerializedName("module")
    private String module;

    @Expose
    @SerializedName("parameter_name")
    private String parameterName;

    @Expose
    @SerializedName("parameter_value")
    private String parameterValue;

    @Expose
    @SerializedName("image_path")
    private String imagePath;

    @Expose
    @SerializedName("title")
    private String title;

    private boolean showLoader;

    /**
     * Declared after showLoader, but field order does not affect Gson mapping, which goes by the
     * serialized name.
     */
    @Expose
    @SerializedName("id")
    private String id;

    public String getModule() {
        return module;
    }

    public String getParameterName() {
        return parameterName;
    }

    public String getParameterValue() {
        return parameterValue;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowLoader() {
        return showLoader;
    }

    public void setShowLoader(boolean showLoader) {
        this.showLoader = showLoader;
    }

    public String getId() {
        return id;
    }
}
