/*
 * Groups one order's ids, money amounts, summary item and food lines as public mutable fields;
 * nothing here checks that the totals agree.
 */
package com.lorrovia.androidapp.models;

import java.util.List;

public class OrderHistoryDetail {
    public String orderId;
    public String restaurantId;
    public double deliveryCharges;
    public double discountAmount;
    public double discount;
    public double subTotal;
    public double grandTotal;
    public OrderHistoryItem orderHistoryItem;
    public List<OrderHistoryFoodItem> foodItems;
}
