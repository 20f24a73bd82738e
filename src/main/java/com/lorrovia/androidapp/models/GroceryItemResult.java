/*
 * Grocery main and sub categories; both lists start empty rather than null.
 */
package com.lorrovia.androidapp.models;

import java.util.ArrayList;
import java.util.List;

public class GroceryItemResult {
  public List<MainCategory> mainCategories = new ArrayList<>();
  public List<SubCategory> subCategories = new ArrayList<>();
}
