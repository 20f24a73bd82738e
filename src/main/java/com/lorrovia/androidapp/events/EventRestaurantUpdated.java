/*
 * Event object holding a Restaurant; the reference is final and is set once in the constructor.
 */
package com.lorrovia.androidapp.events;

import com.lorrovia.androidapp.models.Restaurant;

public class EventRestaurantUpdated {
    private final Restaurant mRestaurant;

    public EventRestaurantUpdated(Restaurant restaurant) {
        mRestaurant = restaurant;
    }

    public Restaurant getRestaurant() {
        return mRestaurant;
    }
}
