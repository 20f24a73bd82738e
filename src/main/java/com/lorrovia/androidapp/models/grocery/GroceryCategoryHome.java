/*
 * Groups banner and main-category lists under an int type that starts at 2, with no Gson
 * annotations; both lists start empty, so the getters return non-null lists until a setter passes
 * null.
 */
package com.lorrovia.androidapp.models.grocery;

import java.util.ArrayList;
import java.util.List;

public class GroceryCategoryHome {
    private int type = 2;
    /**
     * The setters replace the list references outright instead of copying, so a list passed in is
     * shared between the caller and this object.
     */
    private List<GroceryBannerData> groceryBannerDataList = new ArrayList<GroceryBannerData>();
    private List<GroceryMainCategoryData> groceryMainCategoryDataList = new ArrayList<GroceryMainCategoryData>();

    public List<GroceryBannerData> getGroceryBannerDataList() {
        return groceryBannerDataList;
    }

    public List<GroceryMainCategoryData> getGroceryMainCategoryDataList() {
        return groceryMainCategoryDataList;
    }

    public int getType() {
        return type;
    }

    public void setGroceryBannerDataList(List<GroceryBannerData> groceryBannerDataList) {
        this.groceryBannerDataList = groceryBannerDataList;
    }

    public void setGroceryMainCategoryDataList(List<GroceryMainCategoryData> groceryMainCategoryDataList) {
        this.groceryMainCategoryDataList = groceryMainCategoryDataList;
    }

    public void setType(int type) {
        this.type = type;
    }
}
