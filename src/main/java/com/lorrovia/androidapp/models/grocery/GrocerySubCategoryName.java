/*
 * Subcategory label from "sub_category_name", plus a selected flag with no JSON annotations that
 * starts false and is changed through setSelected.
 */
package com.lorrovia.androidapp.models.grocery;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GrocerySubCategoryName implements Serializable {

    @Expose
    @SerializedName("sub_category_name")
    private String subCategoryName;

    private boolean selected;

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
