package com.lorrovia.androidapp.models;

import java.io.Serializable;
import java.util.List;

/**
 * Carries a menu header, ordering flags, accepted payment methods and menu sections, overlapping
 * many Restaurant fields with different types, such as deliveryFee as a double where Restaurant
 * uses an int.
 */
public class RestaurantMenu implements Serializable {
    public String id;
    public String name;
    public String menuId;
    public String cuisine;
    public double rating;
    public String located;
    public boolean isFav;
    public int maxDeliveryTime;
    public double deliveryFee;
    public double offer;
    public String profilePic;
    public String sharingUrl;
    public String sharingText;
    public boolean restOrderActive;
    public boolean open;
    /**
     * Same list shape as Restaurant.mPayMethods, so PayMethod.acceptValue applies to it too.
     */
    public List<PayMethod> mPayMethods;
    public String paymentText;
    public List<MenuSection> menuSections;
    public int minOrderValue;
}
