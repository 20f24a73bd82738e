package com.lorrovia.androidapp.models;

import java.io.Serializable;

/**
 * Holds one cart line's food, quantity, prices and instructions; totalPrice and discountedPrice
 * are stored, and nothing here derives them from price.
 */
public class RestaurantCartItem implements Serializable {
    public String foodId;
    public String name;
    public int quantity;
    public double price;
    public String instruction;
    public String foodChoiceName;
    public String cartId;
    public double totalPrice;
    public double discountedPrice;
    public String unsavedInstruction;
}
