/*
 * Holds a menu as a list of DiningMenu sections under the "food_data" key, each section carrying
 * its own title and item list.
 */
package com.lorrovia.androidapp.models.coderestaurant;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodesMenu {

    @Expose
    @SerializedName("food_data")
    private List<DiningMenu> foodData;

    public List<DiningMenu> getFoodData() {
        return foodData;
    }

    public void setFoodData(List<DiningMenu> foodData) {
        this.foodData = foodData;
    }
}
