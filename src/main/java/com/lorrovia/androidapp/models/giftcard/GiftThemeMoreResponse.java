/*
 * Gson maps a theme listing reply into three lists, a type id and an error code. All three lists
 * start as null, not empty.
 */
package com.lorrovia.androidapp.models.giftcard;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiftThemeMoreResponse {
    @Expose
    @SerializedName("error")
    private Integer error;
    /**
     * The type id is kept as text, so matching it against ids in giftType needs the same string
     * form.
     */
    @Expose
    @SerializedName("type_id")
    private String typeId;
    /**
     * Each list keeps its null initializer when its key is absent, so a reply with only
     * {"error":0} leaves all three null. Iterating any of them then throws, so check for null
     * first.
     */
    @Expose
    @SerializedName("gift_type")
    private List<GiftType> giftType = null;
    @Expose
    @SerializedName("occasion_list")
    private List<GiftOccasion> occasionList = null;
    /**
     * The "themes_list" key here holds ThemesList items, while GiftThemesResponse reads the same
     * key into GiftTheme. Each class decides the element type for its own reply.
     */
    @Expose
    @SerializedName("themes_list")
    private List<ThemesList> themesList = null;

    public Integer getError() {
        return this.error;
    }

    public List<GiftType> getGiftType() {
        return this.giftType;
    }

    public List<GiftOccasion> getOccasionList() {
        return this.occasionList;
    }

    public List<ThemesList> getThemesList() {
        return this.themesList;
    }

    public String getTypeId() {
        return this.typeId;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setGiftType(List<GiftType> giftType) {
        this.giftType = giftType;
    }

    public void setOccasionList(List<GiftOccasion> occasionList) {
        this.occasionList = occasionList;
    }

    public void setThemesList(List<ThemesList> themesList) {
        this.themesList = themesList;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
