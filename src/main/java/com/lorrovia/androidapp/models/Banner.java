/*
 * Banner text, image URL and its restaurant, both as an id and as an object.
 */
package com.lorrovia.androidapp.models;

public class Banner {
    public String title;
    public String description;
    public String restaurantId;

    public String bannerImageUrl;

    public Restaurant restaurant;
}
