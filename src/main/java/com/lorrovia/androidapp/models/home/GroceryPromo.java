/*
 * Promotion block pairing a title with grocery_items parsed as GroceryItem, the same model
 * GroceryBannerData uses for promotion_items.
 */
package com.lorrovia.androidapp.models.home;

import com.lorrovia.androidapp.models.grocery.GroceryItem;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroceryPromo {

    @Expose
    @SerializedName("grocery_items")
    private List<GroceryItem> groceryItems;

    @Expose
    @SerializedName("title")
    private String title;

    public List<GroceryItem> getGroceryItems() {
        return groceryItems;
    }

    public String getTitle() {
        return title;
    }
}
