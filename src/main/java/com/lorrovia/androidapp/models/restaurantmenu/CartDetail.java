package com.lorrovia.androidapp.models.restaurantmenu;

import k8.JsonKey;
import k8.OverlayHost;

/**
 * Every field is a String, including the quantity, so callers parse numbers themselves.
 */
public class CartDetail {

    @JsonKey("choice_available")
    @OverlayHost
    private String choiceAvailable;

    @JsonKey("food_id")
    @OverlayHost
    private String foodId;

    /**
     * The key is spelled "qunatity" and the accessors keep that spelling. Keep the key string as
     * written when renaming the field.
     */
    @JsonKey("qunatity")
    @OverlayHost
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
