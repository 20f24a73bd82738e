/*
 * Serializable single option inside a FoodChoice, with price, discounted and actual prices,
 * nesting, quantity and selection flags.
 */
package com.lorrovia.androidapp.models;

import java.io.Serializable;

public class FoodChoiceItem implements Serializable {
  public String id;
  public int choiceId;
  public String name;
  public double price;
  public double discPrice;
  public double actualPrice;
  public long nested;
  public boolean hasChildren;
  public boolean includeAll;
  public boolean excludeAll;
  public int flagQuantity;
  /**
   * Quantity starts at 0 until it is set.
   */
  public int qty = 0;
  public boolean isDefault;
  public String mapId;
  public int maxChoice;
  public int minChoice;
  public boolean isSelected;
  public boolean hasChild;
}
