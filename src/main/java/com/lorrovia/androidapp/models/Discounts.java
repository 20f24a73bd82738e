/*
 * Serializable restaurant card data. Prices, times and ratings are all strings, and deals is the
 * only boolean; HomeDataResult fills its lists with these.
 */
package com.lorrovia.androidapp.models;

import java.io.Serializable;

public class Discounts implements Serializable {
    public String restaurantName;
    public String cuisine;
    public String location;
    public String deliveryTime;
    public String minimumPrice;
    public String ratings;
    public String imagePath;
    public String offer;
    public String deliveryCharge;
    public boolean deals;
    public String restaurantId;
}
