/*
 * Filter options held as lists of cuisines and food types.
 */
package com.lorrovia.androidapp.models;

import java.util.List;

public class FilterData {

  public List<Cuisine> cuisines;

  public List<FoodType> foodTypes;
}
