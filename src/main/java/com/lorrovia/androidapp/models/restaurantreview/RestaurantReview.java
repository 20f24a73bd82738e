/*
 * Holds one review in four public fields, with no accessors or Gson annotations; rating is a
 * primitive double, so it reads 0.0 until assigned.
 */
package com.lorrovia.androidapp.models.restaurantreview;

import java.io.Serializable;

public class RestaurantReview implements Serializable{
    public String createdDate;
    public String personName;
    public String reviewText;
    public double rating;
}
