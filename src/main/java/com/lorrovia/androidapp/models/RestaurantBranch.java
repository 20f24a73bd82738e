package com.lorrovia.androidapp.models;

import java.io.Serializable;

/**
 * Holds one branch's id, name, image URL, cuisine and location as Serializable string fields.
 */
public class RestaurantBranch implements Serializable {
    public String id;
    public String name;
    public String imageUrl;
    public String cuisine;
    public String location;
}
