package com.lorrovia.androidapp.models;

import java.io.Serializable;

/**
 * Holds one similar menu item, with price, offer and discount as strings and imageExist as an int
 * rather than a boolean.
 */
public class SimilarMenuItems implements Serializable {
    public String id;
    public String foodId;
    public String image;
    public String foodName;
    public String offer;
    public String price;
    public int imageExist;
    public String discPercent;
}
