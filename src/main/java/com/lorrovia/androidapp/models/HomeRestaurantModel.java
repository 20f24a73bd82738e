/*
 * One row of a home restaurant list, with restaurant details, banners and nested restaurant lists.
 */
package com.lorrovia.androidapp.models;

import java.util.ArrayList;
import java.util.List;

public class HomeRestaurantModel {

  public static final int ITEM_TYPE = 0;
  public static final int LIST_TYPE = 1;
  public static final int LIST_TYPE_OTHER = 2;
  /**
   * Holds one of the three constants above and defaults to ITEM_TYPE (0) when not set.
   */
  public int type = ITEM_TYPE;
  public String id, name, cuisinesNames, nextOpenTime;
  /**
   * banners and restaurants start as empty lists, while restSearchResults starts null.
   */
  public List<Banner> banners = new ArrayList<>();
  public List<Restaurant> restaurants = new ArrayList<>();

  public List<Restaurant> restSearchResults;

  public boolean open, favorite;

  public int minOrderValue, numDeals, maxDeliveryTime;

  public int deliveryFee;

  public String logoImageUrl;

  public String located;

  public double offer;

  public double deliveryCharge;

  public String cardOnlineCharge;

  public List<PayMethod> mPayMethods;
}
