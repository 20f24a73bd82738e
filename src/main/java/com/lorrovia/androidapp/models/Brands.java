/*
 * One brand entry with a name, an id, its restaurant id and an image path.
 */
package com.lorrovia.androidapp.models;

public class Brands{
    public String name;
    public String id;
    public String restaurantId;
    public String imagePath;
}
