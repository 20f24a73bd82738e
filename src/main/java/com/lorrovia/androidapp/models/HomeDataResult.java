package com.lorrovia.androidapp.models;

import java.util.ArrayList;
import java.util.List;

import k8.c_2;

/**
 * The home lists start empty, so they can be iterated without null checks.
 */
public class HomeDataResult {

  public List<Discounts> discountRestaurants = new ArrayList<>();

  public List<Discounts> featuredRestaurants = new ArrayList<>();

  public List<RecentOrders> recentOrders = new ArrayList<>();

  public List<HomeBanner> homeBanners = new ArrayList<>();

  public String discountRestaurantTitle;

  public String recentOrderTitle;

  public String featuredRestaurantTitle;
  /**
   * Unlike the lists, homeResult starts null.
   */
  @c_2("results")
  public AbstractModel homeResult;
}
