/*
 * Holds an item count and an amount in snake_case fields, the amount as a float.
 */
package com.lorrovia.androidapp.models;

public class ResRemoveFromCart {
    public int total_items;
    public float total_amount;
}
