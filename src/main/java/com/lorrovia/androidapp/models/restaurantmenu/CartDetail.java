/*
 * Maps one cart entry to and from JSON through Gson: the food_id, qunatity and choice_available
 * keys fill three String fields with no validation, so callers parse the quantity themselves.
 */
package com.lorrovia.androidapp.models.restaurantmenu;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class CartDetail {

    @SerializedName("choice_available")
    @Expose
    private String choiceAvailable;

    @SerializedName("food_id")
    @Expose
    private String foodId;

    /**
     * Gson matches the key text exactly, so this field stays null unless the JSON spells it
     * qunatity.
     */
    @SerializedName("qunatity")
    @Expose
    private String qunatity;

    public String getChoiceAvailable() {
        return choiceAvailable;
    }

    public String getFoodId() {
        return foodId;
    }

    public String getQunatity() {
        return qunatity;
    }

    public void setChoiceAvailable(String choiceAvailable) {
        this.choiceAvailable = choiceAvailable;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    public void setQunatity(String qunatity) {
        this.qunatity = qunatity;
    }

}
