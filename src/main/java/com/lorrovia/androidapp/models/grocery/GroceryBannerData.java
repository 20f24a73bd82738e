/*
 * Banner block with an image_path, a title and the GroceryItem list under promotion_items. The
 * items use the same GroceryItem model as GroceryPromo and the subcategory lists, so prices and
 * cart quantities read the same way.
 */
package com.lorrovia.androidapp.models.grocery;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroceryBannerData implements Serializable {

    @Expose
    @SerializedName("image_path")
    private String imagePath;

    @Expose
    @SerializedName("promotion_items")
    private List<GroceryItem> promotionItems;

    @Expose
    @SerializedName("title")
    private String title;

    public String getImagePath() {
        return imagePath;
    }

    public List<GroceryItem> getPromotionItems() {
        return promotionItems;
    }

    public String getTitle() {
        return title;
    }
}
