/*
 * Describes one quick menu dish: names, description, prices, images, restaurant and location, meal
 * date, healthy, spicy and veg flags, its cart quantity and the MenuType slots it belongs to. Gson
 * fills it. menuType, type, id and restaurantId have setters and can change afterwards, while
 * every other field keeps its parsed value.
 */
package com.lorrovia.androidapp.models.easymeals;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuickMenu {

    /**
     * actual_price and price are both kept as strings, and nothing here works out a saving from
     * them.
     */
    @Expose
    @SerializedName("actual_price")
    private String actualPrice;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("location_name")
    private String locationName;

    /**
     * Null when menu_type is absent. setMenuType stores the given list reference itself.
     */
    @Expose
    @SerializedName("menu_type")
    private List<MenuType> menuType;

    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("restaurant_name")
    private String restaurantName;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * No setter exists, so this value stays as parsed.
     */
    @Expose
    @SerializedName("cart_quantity")
    private int cartQuantity;

    /**
     * healthy, spicy and veg are ints. A missing key leaves 0, and a quoted number such as "1"
     * still parses into the int.
     */
    @Expose
    @SerializedName("healthy")
    private int healthy;

    @Expose
    @SerializedName("image_path")
    private String imagePath;

    @Expose
    @SerializedName("image_path_large")
    private String imagePathLarge;

    @Expose
    @SerializedName("spicy")
    private int spicy;

    /**
     * A numeric type, separate from the string type in MenuType. setType overwrites it after
     * parsing.
     */
    @Expose
    @SerializedName("type")
    private int type;

    @Expose
    @SerializedName("veg")
    private int veg;

    /**
     * id and restaurant_id have their own setters and change independently, so setId does not
     * touch restaurantId.
     */
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("meal_date")
    private String mealDate;

    @Expose
    @SerializedName("restaurant_id")
    private String restaurantId;

    public String getActualPrice() {
        return actualPrice;
    }

    public String getDescription() {
        return description;
    }

    public String getLocationName() {
        return locationName;
    }

    public List<MenuType> getMenuType() {
        return menuType;
    }

    public void setMenuType(List<MenuType> menuType) {
        this.menuType = menuType;
    }

    public String getPrice() {
        return price;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public String getTitle() {
        return title;
    }

    public int getCartQuantity() {
        return cartQuantity;
    }

    public int getHealthy() {
        return healthy;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImagePathLarge() {
        return imagePathLarge;
    }

    public int getSpicy() {
        return spicy;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVeg() {
        return veg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMealDate() {
        return mealDate;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }
}
