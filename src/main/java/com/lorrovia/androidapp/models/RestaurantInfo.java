package com.lorrovia.androidapp.models;

import java.io.Serializable;

/**
 * Holds veg flags, address, phone, service text and coordinates; isVeg and isNonVeg are
 * independent, so both may be true.
 */
public class RestaurantInfo implements Serializable {
    public boolean isVeg;
    public boolean isNonVeg;
    public String address;
    public String phoneNo;
    public String services;
    public String facilities;
    public double latitude;
    public double longitude;
}
