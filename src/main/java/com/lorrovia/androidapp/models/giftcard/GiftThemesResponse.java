package com.lorrovia.androidapp.models.giftcard;

import java.util.ArrayList;
import java.util.List;

import k8.a_2;
import k8.c_2;

/**
 * The lists start as empty ArrayLists, so their getters return an empty list rather than null
 * until a setter runs. Passing null to a setter still makes the matching getter return null.
 */
public class GiftThemesResponse {
    @a_2
    @c_2("error")
    private Integer error;
    @a_2
    @c_2("image_path")
    private String imagePath;
    @a_2
    @c_2("gift_type")
    private List<GiftType> giftType = new ArrayList<>();
    /**
     * Here the "occasion_list" key sits on a field named giftOccasions, while
     * GiftThemeMoreResponse puts the same key on occasionList.
     */
    @a_2
    @c_2("occasion_list")
    private List<GiftOccasion> giftOccasions = new ArrayList<>();
    @a_2
    @c_2("themes_list")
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
