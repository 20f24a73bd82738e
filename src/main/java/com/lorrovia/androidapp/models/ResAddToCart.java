/*
 * Holds an item count, a price, a choice flag, food choices and similar menu items as public
 * Serializable fields.
 */
package com.lorrovia.androidapp.models;

import java.io.Serializable;
import java.util.List;

public class ResAddToCart implements Serializable {

    public int totalItems;
    public double price;
    public boolean choice;
    public List<FoodChoice> foodChoices;
    /**
     * Names the restaurantmenu MenuItem in full, so no other MenuItem type is used.
     */
    public List<com.lorrovia.androidapp.models.restaurantmenu.MenuItem> similarMenuItems;

}
