/*
 * A food category consisting of an id and a name.
 */
package com.lorrovia.androidapp.models;

public class FoodCategory {

  public String id, name;
}
