package com.lorrovia.androidapp.models;

/**
 * Holds one notification's text, read flag and time, plus a restaurant code and an order id.
 */
public class UserNotification {
    public String id;
    public String title;
    public String description;
    public boolean read;
    public String dateTime;
    public String restaurantCode;
    public String orderId;
}
