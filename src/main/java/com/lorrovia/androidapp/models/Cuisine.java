/*
 * Cuisine id and name, referenced by FilterData, FoodItem and AppLink.
 */
package com.lorrovia.androidapp.models;

public class Cuisine {

  public String id, name;
}
