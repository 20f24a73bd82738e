/*
 * A food item with text details, a double price and its Cuisine.
 */
package com.lorrovia.androidapp.models;

public class FoodItem {

  public String id, name, imageUrl, description, foodCategoryId, restaurantId, priceUnit;

  public double price;

  public Cuisine cuisine;
}
