/*
 * Gson-bound model for one line of a meal cart. Each field maps a snake_case JSON key, such as
 * menu_date or total_price, to a String. Only instruction can be changed after parsing; the rest
 * are read-only.
 */
package com.lorrovia.androidapp.models.easymealscart;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EasyCartDetail implements Serializable {

    /**
     * This is the only field with a setter, so code can change the instruction on a parsed line.
     * The other fields keep whatever the JSON held, or null when a key is missing.
     */
    @Expose
    @SerializedName("instruction")
    private String instruction;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("menu_date")
    private String menuDate;

    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("quantity")
    private String quantity;

    @Expose
    @SerializedName("restaurant_name")
    private String restaurantName;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Kept as a String, like price and quantity, so any sum must parse it first.
     */
    @Expose
    @SerializedName("total_price")
    private String totalPrice;

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getMenuDate() {
        return menuDate;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalPrice() {
        return totalPrice;
    }
}
