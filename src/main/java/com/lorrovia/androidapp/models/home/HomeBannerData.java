/*
 * Home banner parsed into six read-only Strings: id, title, image_path, module, parameter_name and
 * parameter_value. module and the parameter pair are kept apart and returned unchanged, so this
 * class applies no meaning to them and a missing key simply reads as null.
 */
package com.lorrovia.androidapp.models.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeBannerData {

    @Expose
    @SerializedName("image_path")
    private String imagePath;

    @Expose
    @SerializedName("parameter_value")
    private String parameterValue;

    @Expose
    @SerializedName("module")
    private String module;

    @Expose
    @SerializedName("parameter_name")
    private String parameterName;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("id")
    private String id;

    public String getImagePath() {
        return imagePath;
    }

    public String getParameterValue() {
        return parameterValue;
    }

    public String getModule() {
        return module;
    }

    public String getParameterName() {
        return parameterName;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }
}
