/*
 * Holds display data for one past order and its restaurant, with every field a string, including
 * ratings and offer.
 */
package com.lorrovia.androidapp.models;

public class RecentOrders {
    public String orderDate;
    public String orderNumber;
    public String restaurantId;
    public String restaurantName;
    public String restaurantLocation;
    public String restaurantOffer;
    public String restaurantRatings;
    public String orderType;
    public String imagePath;
}
