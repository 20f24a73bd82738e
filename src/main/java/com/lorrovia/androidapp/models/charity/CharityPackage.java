/*
 * Describes one charity package read by Gson: name, description, image, price, goal and
 * fundraising progress, plus a share text and a share URL. Deserialization is the only thing that
 * sets the fields, because the class has getters alone.
 */
package com.lorrovia.androidapp.models.charity;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CharityPackage implements Serializable {

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("package_image")
    private String packageImage;

    @Expose
    @SerializedName("package_name")
    private String packageName;

    @Expose
    @SerializedName("goals")
    private String goals;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("package_price")
    private String packagePrice;

    /**
     * Boxed Integer, so a missing or null raised key leaves null rather than 0. A fractional value
     * such as 12.5 makes Gson fail.
     */
    @Expose
    @SerializedName("raised")
    private Integer raised;

    /**
     * Progress arrives as a String next to the numeric raised, and nothing here ties the two
     * together. The key spelling must match the JSON exactly.
     */
    @Expose
    @SerializedName("raised_peesntage")
    private String raisedPeesntage;

    @Expose
    @SerializedName("share_text")
    private String shareText;

    @Expose
    @SerializedName("share_url")
    private String shareUrl;

    public String getDescription() {
        return description;
    }

    public String getPackageImage() {
        return packageImage;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getGoals() {
        return goals;
    }

    public String getId() {
        return id;
    }

    public String getPackagePrice() {
        return packagePrice;
    }

    public Integer getRaised() {
        return raised;
    }

    public String getRaisedPeesntage() {
        return raisedPeesntage;
    }

    public String getShareText() {
        return shareText;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
