package com.lorrovia.androidapp.models;

import java.io.Serializable;

/**
 * Holds one item's name, brand, prices, discount, quantity, image and ids as strings, with the int
 * cartQuantity as the only numeric field.
 */
public class SubItem implements Serializable {

    public String id;
    public String itemName;
    public String brand;
    public String price;
    public String actualPrice;
    public String discount;
    public String quantity;
    public String image;
    public String categoryName;
    public String groceryId;
    public int cartQuantity;
}
