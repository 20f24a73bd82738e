/*
 * Top-level grocery category parsed from category_name, image_path and id. Only the name has a
 * setter, so code may relabel a category while its id and image stay as the server sent them.
 */
package com.lorrovia.androidapp.models.grocery;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroceryMainCategoryData implements Serializable {

    @Expose
    @SerializedName("category_name")
    private String categoryName;

    @Expose
    @SerializedName("image_path")
    private String imagePath;

    @Expose
    @SerializedName("id")
    private String id;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getId() {
        return id;
    }
}
