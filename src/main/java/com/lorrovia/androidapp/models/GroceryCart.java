/*
 * Serializable grocery checkout state: card id, instruction and money strings, delivery time and
 * type, store details, address, payment method, cart items and store timings.
 */
package com.lorrovia.androidapp.models;

import com.lorrovia.androidapp.models.grocerycart.GroceryDetails;
import com.lorrovia.androidapp.models.useraddress.UserAddress;

import java.io.Serializable;
import java.util.List;

import org.joda.time.DateTime;

public class GroceryCart implements Serializable {

  public String cardId, instruction, cartSubTotal, deliveryCharge, totalSavings, totalPrice;

  /**
   * Joda's DateTime is Serializable, which this Serializable class needs for its fields.
   */
  public DateTime deliveryTime;

  public GroceryDetails grocery;

  public UserAddress address;

  public PayMethod paymentMethod;

  public List<GroceryCartItem> cartItems;

  public List<RestaurantTiming> groceryTimings;

  public DeliveryType deliveryType;
}
