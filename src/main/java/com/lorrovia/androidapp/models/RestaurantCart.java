package com.lorrovia.androidapp.models;

import java.io.Serializable;
import java.util.List;

/**
 * Groups a restaurant with its cart lines, totals and timings; Java serialization needs every
 * nested field type to be Serializable too.
 */
public class RestaurantCart implements Serializable {

    public Restaurant restaurant;
    public List<RestaurantCartItem> cartItems;
    public CartTotals cartTotals;
    public List<RestaurantTiming> restaurantTimings;
}
