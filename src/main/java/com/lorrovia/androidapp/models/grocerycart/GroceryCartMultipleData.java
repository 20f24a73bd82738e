/*
 * One grocery's section of a cart: which grocery it is, its item_list of CartItemList lines, its
 * open status and its totals. Everything is read-only after parsing.
 */
package com.lorrovia.androidapp.models.grocerycart;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroceryCartMultipleData implements Serializable {

    @Expose
    @SerializedName("grocery_id")
    private String groceryId;

    @Expose
    @SerializedName("grocery_name")
    private String groceryName;

    /**
     * total_amount and sub_total are separate Strings; nothing here computes one from the other.
     */
    @Expose
    @SerializedName("total_amount")
    private String totalAmount;

    /**
     * Primitive int, so a missing total_items gives 0, whereas GroceryCartSummary keeps its
     * total_items as a String.
     */
    @Expose
    @SerializedName("total_items")
    private int totalItems;

    @Expose
    @SerializedName("item_list")
    private List<CartItemList> itemList;

    @Expose
    @SerializedName("sub_total")
    private String subTotal;

    @Expose
    @SerializedName("open_status")
    private boolean openStatus;

    public String getGroceryId() {
        return groceryId;
    }

    public String getGroceryName() {
        return groceryName;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public List<CartItemList> getItemList() {
        return itemList;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public boolean isOpenStatus() {
        return openStatus;
    }
}
