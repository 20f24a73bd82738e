/*
 * Describes one restaurant with its identity, rating, delivery terms, open state, payment options
 * and nested promotion data, as public mutable Serializable fields.
 */
package com.lorrovia.androidapp.models;

import java.io.Serializable;
import java.util.List;

public class Restaurant implements Serializable {
    public String id;
    public String menuId;
    public String name;
    public double rating;
    public int maxDeliveryTime;
    public int minOrderValue;
    public int deliveryFee;
    public boolean favorite;
    public String located;
    public String logoImageUrl;
    public String cuisinesNames;
    public double offer;
    public boolean open;
    public String paymentText;
    public List<HomeBanner> homeBanners;
    public Brand trendingBrands;
    public FavChoice favChoices;
    public int numDeals;
    public String nextOpenTime;
    public double deliveryCharge;
    public String cardOnlineCharge;
    /**
     * Checked with PayMethod.acceptValue against a chosen filter; a null list passes only the ALL
     * filter.
     */
    public List<PayMethod> mPayMethods;

    /**
     * Starts at 0; no other value is assigned in this class.
     */
    public int type = 0;
    public Discount sponsored;
}
