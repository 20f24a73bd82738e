/*
 * Serializable delivery area with its names and city, plus a minimum order value, maximum delivery
 * time and delivery charge.
 */
package com.lorrovia.androidapp.models;

import java.io.Serializable;

public class DeliveryLocation implements Serializable {

  public String id, name, nameAr;

  public String cityId, cityName, cityNameAr;

  public int minOrderValue;

  public int maxDeliveryTime;

  public double deliveryCharge;
}
