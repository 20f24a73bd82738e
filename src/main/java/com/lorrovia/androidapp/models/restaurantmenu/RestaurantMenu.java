/*
 * One menu category as Gson decodes it: its "type" name and its menu items, plus an expanded flag
 * kept beside the data so the class can serve as an ExpandableGroup.
 */
package com.lorrovia.androidapp.models.restaurantmenu;

import expandable.ExpandableGroup;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RestaurantMenu implements Serializable, ExpandableGroup {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("menu_item")
    private List<MenuItem> menuItem;

    /**
     * Has no JSON key; it starts false, so every decoded category begins collapsed until
     * setExpanded is called.
     */
    private boolean expanded;

    @Expose
    @SerializedName("child_items")
    private List<MenuItem> childItems;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<MenuItem> getMenuItem() {
        return menuItem;
    }

    public void setMenuItem(List<MenuItem> menuItem) {
        this.menuItem = menuItem;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** The rows shown under this category: its menu items. */
    @Override
    public List<MenuItem> getChildItems() {
        return menuItem;
    }
}
