/*
 * One shopping list entry held as a single shopping_list String; the setter lets code change that
 * text after parsing.
 */
package com.lorrovia.androidapp.models.groceryshoppinglist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShoppingListItem {

    @Expose
    @SerializedName("shopping_list")
    private String shoppingList;

    public String getShoppingList() {
        return shoppingList;
    }

    public void setShoppingList(String shoppingList) {
        this.shoppingList = shoppingList;
    }
}
