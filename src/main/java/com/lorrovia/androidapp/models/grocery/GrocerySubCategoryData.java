/*
 * Groups three arrays from one "results" object: "grocery_items", "sub_category" and "brands";
 * GrocerySubCategoryResponse embeds it. The lists start with different defaults, so a missing key
 * gives a different result for each.
 */
package com.lorrovia.androidapp.models.grocery;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GrocerySubCategoryData {

    @Expose
    @SerializedName(value = "grocery_items")
    private List<GrocerySubCategoryItem> grocerySubCategoryItems = null;

    @Expose
    @SerializedName(value = "sub_category")
    private List<GrocerySubCategoryName> subCategoryNames = null;

    @Expose
    @SerializedName(value = "brands")
    private List<GroceryBrandName> brands = new ArrayList<>();

    public List<GroceryBrandName> getBrands() {
        return brands;
    }

    public List<GrocerySubCategoryItem> getGrocerySubCategoryItems() {
        return grocerySubCategoryItems;
    }

    public List<GrocerySubCategoryName> getSubCategoryNames() {
        return subCategoryNames;
    }

    public void setBrands(List<GroceryBrandName> brands) {
        this.brands = brands;
    }

    public void setGrocerySubCategoryItems(List<GrocerySubCategoryItem> grocerySubCategoryItems) {
        this.grocerySubCategoryItems = grocerySubCategoryItems;
    }

    public void setSubCategoryNames(List<GrocerySubCategoryName> subCategoryNames) {
        this.subCategoryNames = subCategoryNames;
    }

}
