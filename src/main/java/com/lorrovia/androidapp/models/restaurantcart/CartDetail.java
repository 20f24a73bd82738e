/*
 * Gson model for one line of a restaurant cart: food name, id, unit and total price, quantity,
 * discount and choice texts, an image and two instruction strings. Only instruction and
 * unsavedInstruction have setters, so those are the two fields code can change after parsing.
 * Implementing Serializable lets a cart line be passed through Java serialization.
 */
package com.lorrovia.androidapp.models.restaurantcart;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * a field makes older serialized copies fail to deserialize.
 */
public class CartDetail implements Serializable {

    @Expose
    @SerializedName("food_name")
    private String foodName;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("price")
    private String price;

    /**
     * Quantity is text, so Integer.parseInt is needed before arithmetic, and it throws
     * NumberFormatException on an empty or non-numeric value.
     */
    @Expose
    @SerializedName("quantity")
    private String quantity;

    @Expose
    @SerializedName("total_price")
    private String totalPrice;

    /**
     * Primitive boolean, so a missing cart_save_price_show key leaves it false.
     */
    @Expose
    @SerializedName("cart_save_price_show")
    private boolean cartSavePriceShow;

    @Expose
    @SerializedName("cart_save_price_text")
    private String cartSavePriceText;

    @Expose
    @SerializedName("disc_price")
    private String discPrice;

    @Expose
    @SerializedName("food_choice_name")
    private String foodChoiceName;

    @Expose
    @SerializedName("instruction")
    private String instruction;

    @Expose
    @SerializedName("unsaved_instruction")
    private String unsavedInstruction;

    @Expose
    @SerializedName("combo_text")
    private String comboText;

    /**
     * Primitive int, so a missing exclude_discount key reads as 0 rather than null.
     */
    @Expose
    @SerializedName("exclude_discount")
    private int excludeDiscount;

    @Expose
    @SerializedName("image")
    private String image;

    public String getFoodName() {
        return foodName;
    }

    public String getId() {
        return id;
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

    public boolean isCartSavePriceShow() {
        return cartSavePriceShow;
    }

    public String getCartSavePriceText() {
        return cartSavePriceText;
    }

    public String getDiscPrice() {
        return discPrice;
    }

    public String getFoodChoiceName() {
        return foodChoiceName;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getUnsavedInstruction() {
        return unsavedInstruction;
    }

    public void setUnsavedInstruction(String unsavedInstruction) {
        this.unsavedInstruction = unsavedInstruction;
    }

    public String getComboText() {
        return comboText;
    }

    public int getExcludeDiscount() {
        return excludeDiscount;
    }

    public String getImage() {
        return image;
    }
}
