/*
 * Home screen data: discount, featured and recent-order lists with their titles, plus home
 * banners.
 */
package com.lorrovia.androidapp.models;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class HomeDataResult {

  /**
   * When Gson builds this through the default constructor, keys missing from the JSON leave these
   * lists empty.
   */
  public List<Discounts> discountRestaurants = new ArrayList<>();

  public List<Discounts> featuredRestaurants = new ArrayList<>();

  public List<RecentOrders> recentOrders = new ArrayList<>();

  public List<HomeBanner> homeBanners = new ArrayList<>();

  public String discountRestaurantTitle;

  public String recentOrderTitle;

  public String featuredRestaurantTitle;
  /**
   * The JSON key "results" maps to an AbstractModel.
   */
  @SerializedName("results")
  public AbstractModel homeResult;
}
