/*
 * Groups the home screen's discount, featured and recent-order lists, each with its title,
 * together with the banners.
 */
package com.lorrovia.androidapp.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

class HomeResult {

    /**
     * Gson runs a no-arg constructor when one exists, so lists and banners missing from the JSON
     * stay empty instead of null.
     */
    public HomeResult() {
        discountRestaurants = new ArrayList<>();
        featuredRestaurants = new ArrayList<>();
        recentOrders = new ArrayList<>();
        homeBanners = new HomeBanner();
    }

    public List<Discounts> discountRestaurants;
    public String discountRestaurantTitle;

    public List<Discounts> featuredRestaurants;
    public String featuredRestaurantTitle;

    public List<RecentOrders> recentOrders;
    public String recentOrderTitle;

    @SerializedName("homebanners")
    public HomeBanner homeBanners;
}
