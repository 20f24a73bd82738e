/*
 * Serializable option group for a menu item. It carries minimum and maximum choice counts,
 * mandatory and multiple flags, a rank, and its FoodChoiceItem entries.
 */
package com.lorrovia.androidapp.models;

import java.io.Serializable;
import java.util.List;

public class FoodChoice implements Serializable {

  public String id;

  public String name;

  public boolean mandatory;

  public int minChoice;

  public int choiceId;

  public long nested;

  public int flagQuantity;

  public boolean multiple;

  public boolean includeAll;

  public boolean excludeAll;

  public int rank;

  public int maxChoice;

  public List<FoodChoiceItem> choiceItems;
}
