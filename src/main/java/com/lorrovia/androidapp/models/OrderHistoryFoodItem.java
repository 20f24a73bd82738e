package com.lorrovia.androidapp.models;

/**
 * Holds one ordered food line, with totalPrice stored rather than computed from price and
 * quantity.
 */
public class OrderHistoryFoodItem {
    public String name;
    public String foodChoice;
    public int quantity;
    public double price;
    public double totalPrice;
}
