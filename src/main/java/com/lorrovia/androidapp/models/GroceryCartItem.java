/*
 * Serializable grocery cart line; itemQuantity is a string, separate from the int quantity.
 */
package com.lorrovia.androidapp.models;

import java.io.Serializable;

public class GroceryCartItem implements Serializable {

  public String cartId,
      groceryId,
      itemId,
      name,
      brand,
      image,
      instruction,
      itemQuantity;

  public int quantity;

  public double price, totalPrice;
}
