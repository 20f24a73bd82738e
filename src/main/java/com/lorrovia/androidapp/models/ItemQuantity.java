/*
 * An item's id together with its int item_quantity value.
 */
package com.lorrovia.androidapp.models;

public class ItemQuantity {
    public int item_quantity;
    public String id;
}
