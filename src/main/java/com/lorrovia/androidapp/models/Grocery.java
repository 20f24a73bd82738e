/*
 * Serializable grocery store record: identity and location strings, open state, next opening,
 * delivery fee and charge, offer, minimum order and delivery time, payment methods and opening
 * times.
 */
package com.lorrovia.androidapp.models;

import java.io.Serializable;
import java.util.List;

public class Grocery implements Serializable {

  public String id, name, menuId, parentId;

  public String located, nextOpen;

  public String ratings;

  public String image;

  public boolean open;

  public int deliveryFee;
  public double deliveryCharge;

  public double offer;

  public String onlineCharge;

  public String warning;

  public String paymentText;

  public int minOrderValue;

  public int maxDeliveryTime;

  public  String locatedInId;

  public String restaurantCode;

  public String deals;

  public List<PayMethod> mPayMethods;

  /**
   * Opening times reuse the RestaurantTiming type.
   */
  public List<RestaurantTiming> groceryTimings;

}
