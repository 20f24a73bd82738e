/*
 * Declares an empty public class that holds no data.
 */
package com.lorrovia.androidapp.models;

public class PopularRestaurant {
}
