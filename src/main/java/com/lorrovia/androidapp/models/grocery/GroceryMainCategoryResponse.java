/*
 * Decodes a reply whose "results" array becomes GroceryMainCategoryData items, beside an integer
 * "error"; GroceryCategoryHome keeps lists of the same item type.
 */
package com.lorrovia.androidapp.models.grocery;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroceryMainCategoryResponse {

    @Expose
    @SerializedName(value = "error")
    private Integer error;

    @Expose
    @SerializedName(value = "results")
    private List<GroceryMainCategoryData> mainCategoryDataList = null;

    public Integer getError() {
        return error;
    }

    public List<GroceryMainCategoryData> getMainCategoryDataList() {
        return mainCategoryDataList;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setMainCategoryDataList(List<GroceryMainCategoryData> mainCategoryDataList) {
        this.mainCategoryDataList = mainCategoryDataList;
    }

}
