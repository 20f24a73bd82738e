/*
 * Holds one quick-buy cart line: cart id, restaurant, title, description, menu date, unit price,
 * quantity and line total. Gson fills it, and only quantity and totalPrice have setters.
 */
package com.lorrovia.androidapp.models.easymeals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuickBuy {

    @Expose
    @SerializedName("cart_id")
    private String cartId;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("menu_date")
    private String menuDate;

    /**
     * The unit price is a string, so the 50 times 3 product in the example below must be parsed,
     * and its result formatted back to text, by the caller.
     */
    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("quantity")
    private String quantity;

    @Expose
    @SerializedName("rest_id")
    private String restId;

    @Expose
    @SerializedName("rest_name")
    private String restName;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("total_price")
    private String totalPrice;

    public String getCartId() {
        return cartId;
    }

    public String getDescription() {
        return description;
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

    /**
     * Sets only quantity. With price "50", quantity "2" and total "100", setQuantity("3") leaves
     * the total at "100" until setTotalPrice("150") is also called.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getRestId() {
        return restId;
    }

    public String getRestName() {
        return restName;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
