package com.lorrovia.androidapp.models;

import com.lorrovia.androidapp.models.restaurantreview.RestaurantReview;

import java.io.Serializable;
import java.util.List;

/**
 * Aggregates one restaurant's summary, info, menu, cart state, timings, images, reviews, branches,
 * delivery locations and deal into one object. Because it is Serializable, every non-transient
 * field type must also be Serializable for the whole object to be written.
 */
public class RestaurantDetail implements Serializable {
    public Restaurant restaurant;
    public RestaurantInfo restaurantInfo;
    public RestaurantMenu restaurantMenu;
    public RestaurantCartInfo cartInfo;
    public List<RestaurantTiming > timings;
    public List<RestaurantImage> images;
    public List<RestaurantReview> reviews;
    public List<RestaurantBranch> branches;
    public List<DeliveryLocation> deliverLocations;
    public RestaurantDeal deal;
}
