/*
 * Holds three nested data classes: a grocery id with nav, a restaurant id with nav, and
 * restaurant-list filters plus a location.
 */
package com.lorrovia.androidapp.models;

import java.util.List;

public interface AppLink {

  class LinkGrocery {
    public String groceryId;
    public String nav;
  }

  class LinkRestaurant {
    public String restId;
    public String nav;
  }

  class LinkRestaurantList {
    public List<Cuisine> filterCuisines;
    public List<FoodType> filterFoodTypes;
    public Location location;
  }
}
