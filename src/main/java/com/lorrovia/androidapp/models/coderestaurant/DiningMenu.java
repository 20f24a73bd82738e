/*
 * Describes one titled menu section: Gson reads "title" and the "list" array, turning each element
 * of the array into a FoodData item.
 */
package com.lorrovia.androidapp.models.coderestaurant;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DiningMenu {

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * The key "list" maps to itemList; renaming the Java field leaves parsing intact, but changing
     * the serialized name breaks it.
     */
    @Expose
    @SerializedName("list")
    private List<FoodData> itemList;

    public List<FoodData> getItemList() {
        return itemList;
    }

    public String getTitle() {
        return title;
    }

    public void setItemList(List<FoodData> itemList) {
        this.itemList = itemList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
