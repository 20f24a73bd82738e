package com.lorrovia.androidapp.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds a day name with open and close times; ArrayList, unlike List, is itself Serializable.
 */
public class RestaurantTiming implements Serializable {
    public String dayName;
    public ArrayList<String> openTime;
    public ArrayList<String> closeTime;
}
