/*
 * Holds one line item of an order as Gson reads it from JSON. Each private field is bound to a
 * snake_case key through @SerializedName, and the getters and setters only read and write that
 * field, with no conversion or checks. Prices, quantities and flags stay as the raw Strings the
 * server sends, so a caller must parse them before doing arithmetic. Only exclude_discount is
 * typed as a number.
 */
package com.lorrovia.androidapp.models.restaurantorderhistory;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Implements Serializable so an instance can go through Java serialization. Every field is a
 * String or a primitive int, and both of those serialize without extra support.
 */
public class OrderDetail implements Serializable {

    @Expose
    @SerializedName("combo_text")
    private String comboText;
    @Expose
    @SerializedName("disc_per")
    private String discPer;
    @Expose
    @SerializedName("disc_price")
    private String discPrice;
    /**
     * This is a primitive int, so a missing or null exclude_discount leaves it at 0 instead of
     * null. A numeric string such as "1" still parses, but non-numeric text makes Gson throw while
     * parsing.
     */
    @Expose
    @SerializedName("exclude_discount")
    private int excludeDiscount;
    @Expose
    @SerializedName("food_choices")
    private String foodChoices;
    @Expose
    @SerializedName("include_egg")
    private String includeEgg;
    @Expose
    @SerializedName("item_name")
    private String itemName;
    @Expose
    @SerializedName("price")
    private String price;
    /**
     * Quantity is text like the prices. A value such as "2" must be parsed before it can be
     * multiplied by price.
     */
    @Expose
    @SerializedName("quantity")
    private String quantity;
    @Expose
    @SerializedName("total_price")
    private String totalPrice;
    @Expose
    @SerializedName("veg_only")
    private String vegOnly;

    public String getComboText() {
        return comboText;
    }

    public String getDiscPer() {
        return discPer;
    }

    public String getDiscPrice() {
        return discPrice;
    }

    public int getExcludeDiscount() {
        return excludeDiscount;
    }

    public String getFoodChoices() {
        return foodChoices;
    }

    public String getIncludeEgg() {
        return includeEgg;
    }

    public String getItemName() {
        return itemName;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getVegOnly() {
        return vegOnly;
    }

    public void setComboText(String comboText) {
        this.comboText = comboText;
    }

    public void setDiscPer(String discPer) {
        this.discPer = discPer;
    }

    public void setDiscPrice(String discPrice) {
        this.discPrice = discPrice;
    }

    public void setExcludeDiscount(int excludeDiscount) {
        this.excludeDiscount = excludeDiscount;
    }

    public void setFoodChoices(String foodChoices) {
        this.foodChoices = foodChoices;
    }

    public void setIncludeEgg(String includeEgg) {
        this.includeEgg = includeEgg;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setVegOnly(String vegOnly) {
        this.vegOnly = vegOnly;
    }

}
