/*
 * Gson model of one line in a grocery cart, read-only after parsing: item id, name and image, unit
 * and actual prices, line total, quantities and a savings label. Prices and quantities stay as
 * Strings, and save_text_flag is the only boolean.
 */
package com.lorrovia.androidapp.models.grocerycart;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartDetail implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("image_path")
    private String imagePath;

    @Expose
    @SerializedName("item_name")
    private String itemName;

    @Expose
    @SerializedName("item_price")
    private String itemPrice;

    /**
     * quantity and item_quantity are separate keys, each returned by its own getter; nothing here
     * ties them together.
     */
    @Expose
    @SerializedName("quantity")
    private String quantity;

    @Expose
    @SerializedName("total_price")
    private String totalPrice;

    @Expose
    @SerializedName("actual_price")
    private String actualPrice;

    /**
     * Label text kept as sent; null when the key is missing.
     */
    @Expose
    @SerializedName("save_text")
    private String saveText;

    /**
     * Primitive boolean, so a missing save_text_flag reads as false and isSaveTextFlag needs no
     * null check.
     */
    @Expose
    @SerializedName("save_text_flag")
    private boolean saveTextFlag;

    @Expose
    @SerializedName("cat_name")
    private String catName;

    @Expose
    @SerializedName("item_quantity")
    private String itemQuantity;

    public String getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public String getSaveText() {
        return saveText;
    }

    public boolean isSaveTextFlag() {
        return saveTextFlag;
    }

    public String getCatName() {
        return catName;
    }

    public String getItemQuantity() {
        return itemQuantity;
    }
}
