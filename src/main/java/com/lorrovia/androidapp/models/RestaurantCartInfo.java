package com.lorrovia.androidapp.models;

import java.util.List;

/**
 * Summarises a cart with item count, total amount and per-item quantities.
 */
public class RestaurantCartInfo {
    public int totalItems;
    public double totalAmount;
    public List<ItemQuantity> itemQuantities;
}
