/*
 * A named section of menu items. getChildItems hands the menuItems list to ExpandableGroup callers
 * as the group's children.
 */
package com.lorrovia.androidapp.models;

import java.io.Serializable;
import java.util.List;

public class MenuSection implements Serializable, expandable.ExpandableGroup {

  public String sectionName;

  public List<MenuItem> menuItems;

  @Override
  public List<MenuItem> getChildItems() {
    return menuItems;
  }
}
