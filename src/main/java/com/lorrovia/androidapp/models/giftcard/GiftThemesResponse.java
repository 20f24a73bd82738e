/*
 * Gson maps a theme reply into an image path, an error code and three lists that start empty.
 * Getters hand out the live lists, so changes a caller makes to them show up in this object.
 */
package com.lorrovia.androidapp.models.giftcard;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiftThemesResponse {
    @Expose
    @SerializedName("error")
    private Integer error;
    /**
     * The image path is kept as text exactly as sent, and nothing here joins it with any theme
     * image names.
     */
    @Expose
    @SerializedName("image_path")
    private String imagePath;
    /**
     * The empty ArrayList initializers mean a reply missing one of the three list keys still gives
     * an empty list, so a loop over it runs zero times instead of throwing. A setter can still put
     * null in its place.
     */
    @Expose
    @SerializedName("gift_type")
    private List<GiftType> giftType = new ArrayList<>();
    @Expose
    @SerializedName("occasion_list")
    private List<GiftOccasion> giftOccasions = new ArrayList<>();
    @Expose
    @SerializedName("themes_list")
    private List<GiftTheme> giftThemes = new ArrayList<>();

    public Integer getError() {
        return this.error;
    }

    public List<GiftOccasion> getGiftOccasions() {
        return this.giftOccasions;
    }

    public List<GiftTheme> getGiftThemes() {
        return this.giftThemes;
    }

    public List<GiftType> getGiftType() {
        return this.giftType;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setGiftOccasions(List<GiftOccasion> giftOccasions) {
        this.giftOccasions = giftOccasions;
    }

    public void setGiftThemes(List<GiftTheme> giftThemes) {
        this.giftThemes = giftThemes;
    }

    public void setGiftType(List<GiftType> giftType) {
        this.giftType = giftType;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
