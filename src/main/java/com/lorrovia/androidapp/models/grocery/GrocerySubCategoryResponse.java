/*
 * Decodes a reply into an integer "error" and a single "results" object of GrocerySubCategoryData,
 * which holds the item, sub-category and brand lists.
 */
package com.lorrovia.androidapp.models.grocery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GrocerySubCategoryResponse {

    @Expose
    @SerializedName(value = "error")
    private Integer error;

    @Expose
    @SerializedName(value = "results")
    private GrocerySubCategoryData grocerySubCategoryData = new GrocerySubCategoryData();

    public Integer getError() {
        return error;
    }

    public GrocerySubCategoryData getGrocerySubCategoryData() {
        return grocerySubCategoryData;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setGrocerySubCategoryData(GrocerySubCategoryData grocerySubCategoryData) {
        this.grocerySubCategoryData = grocerySubCategoryData;
    }
}
