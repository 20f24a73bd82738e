/*
 * Gson model of one grocery search hit, with the same kinds of fields as GroceryItem but some JSON
 * keys of its own, such as "itemname" instead of "item_name". Only cartQuantity can change after
 * parsing; every other field is read-only.
 */
package com.lorrovia.androidapp.models.grocery;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GrocerySearchData implements Serializable {

    /**
     * Primitive int, so a missing or null cart_quantity leaves 0 rather than null, unlike
     * GroceryItem's Integer. It can be read without a null check.
     */
    @Expose
    @SerializedName("cart_quantity")
    private int cartQuantity;

    @Expose
    @SerializedName("image_path")
    private String imagePath;

    /**
     * The key is "itemname" with no underscore; mapping item_name here would leave the field null.
     */
    @Expose
    @SerializedName("itemname")
    private String itemname;

    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("quantity")
    private String quantity;

    @Expose
    @SerializedName("brand")
    private String brand;

    @Expose
    @SerializedName("cat_name")
    private String catName;

    @Expose
    @SerializedName("grocery_id")
    private String groceryId;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("item_id")
    private String itemId;

    public int getCartQuantity() {
        return cartQuantity;
    }

    public void setCartQuantity(int cartQuantity) {
        this.cartQuantity = cartQuantity;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getItemname() {
        return itemname;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getBrand() {
        return brand;
    }

    public String getCatName() {
        return catName;
    }

    public String getGroceryId() {
        return groceryId;
    }

    public String getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }
}
