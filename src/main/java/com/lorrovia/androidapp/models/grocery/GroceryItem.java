/*
 * Gson model of one grocery product as it appears in subcategories, banners and promotions. Names,
 * image, prices and ids arrive as Strings, while cart_quantity is an Integer. Most fields have
 * setters so code can edit a parsed item; actual_price, discount, description and cat_type stay
 * read-only.
 */
package com.lorrovia.androidapp.models.grocery;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroceryItem implements Serializable {

    @Expose
    @SerializedName("item_name")
    private String itemName;

    @Expose
    @SerializedName("image_path")
    private String imagePath;

    /**
     * Boxed Integer, unlike the int in GrocerySearchData. It is null when the key is missing, and
     * unboxing that null, as in cartQuantity + 1, throws a NullPointerException.
     */
    @Expose
    @SerializedName("cart_quantity")
    private Integer cartQuantity;

    /**
     * price and actual_price are separate Strings, and discount is a third. Nothing here derives
     * one from the others.
     */
    @Expose
    @SerializedName("price")
    private String price;

    /**
     * quantity is a String distinct from cart_quantity, kept as sent.
     */
    @Expose
    @SerializedName("quantity")
    private String quantity;

    @Expose
    @SerializedName("actual_price")
    private String actualPrice;

    @Expose
    @SerializedName("discount")
    private String discount;

    /**
     * Three ids are kept apart: id, grocery_id and item_id. Each has its own setter, so changing
     * one leaves the others as parsed.
     */
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("grocery_id")
    private String groceryId;

    @Expose
    @SerializedName("item_id")
    private String itemId;

    @Expose
    @SerializedName("brand")
    private String brand;

    @Expose
    @SerializedName("cat_name")
    private String catName;

    @Expose
    @SerializedName("cat_type")
    private String catType;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public Integer getCartQuantity() {
        return cartQuantity;
    }

    /**
     * Accepts null, which a later unboxing read would then fail on.
     */
    public void setCartQuantity(Integer cartQuantity) {
        this.cartQuantity = cartQuantity;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public String getGroceryId() {
        return groceryId;
    }

    public void setGroceryId(String groceryId) {
        this.groceryId = groceryId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCatType() {
        return catType;
    }
}
