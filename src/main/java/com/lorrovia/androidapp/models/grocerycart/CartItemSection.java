/*
 * Decodes one group of cart entries: "type" gives its label and "value" its CartDetail list, which
 * getChildItems also returns to meet the Section contract.
 */
package com.lorrovia.androidapp.models.grocerycart;

import com.lorrovia.androidapp.core.sectionedRecycler.Section;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Java serialization of an instance succeeds only if every CartDetail in categoryItems is
 * serializable too.
 */
public class CartItemSection implements Serializable, Section<CartDetail> {

    @Expose
    @SerializedName(value = "type")
    private String categoryType;

    @Expose
    @SerializedName(value = "value")
    private List<CartDetail> categoryItems = new ArrayList<>();

    public List<CartDetail> getCategoryItems() {
        return categoryItems;
    }

    public String getCategoryType() {
        return categoryType;
    }

    @Override
    public List<CartDetail> getChildItems() {
        return categoryItems;
    }

    public void setCategoryItems(List<CartDetail> categoryItems) {
        this.categoryItems = categoryItems;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }
}
