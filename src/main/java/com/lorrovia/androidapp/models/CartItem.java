/*
 * Cart contents tied to one restaurant id: item lines, open state, price, delivery locations with
 * the selected one, and payment methods.
 */
package com.lorrovia.androidapp.models;

import java.util.List;

public class CartItem {

  public String restaurantId, restaurantName, restaurantImageUrl;

  public int offer, totalItems;

  public boolean open;

  public String nextOpenTime;

  public double price;

  public List<ItemList> itemList;

  public List<DeliveryLocation> deliveryLocations;

  public DeliveryLocation selectedLocation;

  public List<PayMethod> payMethods;
}
