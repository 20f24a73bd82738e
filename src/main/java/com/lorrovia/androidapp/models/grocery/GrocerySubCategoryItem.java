/*
 * Subcategory block for a sectioned list. The "type" String labels it, and the "grocery_items"
 * array supplies its rows through Section.getChildItems.
 */
package com.lorrovia.androidapp.models.grocery;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorrovia.androidapp.core.sectionedRecycler.Section;

public class GrocerySubCategoryItem implements Serializable, Section<GroceryItem> {

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * If the key is missing this list is null, and getChildItems returns that same null.
     */
    @Expose
    @SerializedName("grocery_items")
    private List<GroceryItem> groceryItems;

    public String getType() {
        return type;
    }

    public List<GroceryItem> getGroceryItems() {
        return groceryItems;
    }

    /** The same list as getGroceryItems: the items listed under this subcategory. */
    @Override
    public List<GroceryItem> getChildItems() {
        return groceryItems;
    }
}
