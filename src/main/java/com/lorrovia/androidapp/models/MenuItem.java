/*
 * Serializable menu item with prices, a count, availability and cart flags, deals text and
 * cuisine.
 */
package com.lorrovia.androidapp.models;

import java.io.Serializable;

public class MenuItem implements Serializable {

  public String id, name, description, imageUrl, bigImageUrl;

  public double price, actualPrice;

  public int item_count;

  public boolean deals, availableNow, isAddedToCart;

  public String dealsText;

  public String cuisine;

  public String type_name;
}
