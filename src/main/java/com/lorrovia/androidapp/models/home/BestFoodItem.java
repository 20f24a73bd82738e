/*
 * Carries one item of a BestFood group as six String fields, each filled by Gson from the JSON key
 * in its SerializedName, with plain getters and setters and no checks. Any key missing from the
 * JSON leaves its field null.
 */
package com.lorrovia.androidapp.models.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BestFoodItem {

    /**
     * On input Gson fills this field from either "food_id" or "item_id", but it always writes
     * "food_id" on output. If one object holds both keys, the one read last is kept.
     */
    @Expose
    @SerializedName(value = "food_id", alternate = "item_id")
    private String foodId;

    /**
     * Accepts "name" as well as "food_name" in the same way. Renaming the field leaves both keys
     * bound.
     */
    @Expose
    @SerializedName(value = "food_name", alternate = "name")
    private String foodName;

    @Expose
    @SerializedName("image_path")
    private String imagePath;

    /**
     * Bound to its own key, separate from "image_path", so the two paths are stored apart.
     */
    @Expose
    @SerializedName("rest_image_path")
    private String restImagePath;

    @Expose
    @SerializedName("restaurant_id")
    private String restaurantId;

    @Expose
    @SerializedName("restaurant_name")
    private String restaurantName;

    public String getFoodId() {
        return foodId;
    }

    public String getFoodName() {
        return foodName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getRestImagePath() {
        return restImagePath;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setRestImagePath(String restImagePath) {
        this.restImagePath = restImagePath;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }
}
