package com.lorrovia.androidapp.models;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a menu id, a name, ordering and open flags, and deal sections reusing MenuSection.
 */
public class RestaurantDeal implements Serializable {

    public String menuId;
    public String name;
    public boolean restOrderActive;
    public boolean open;
    public List<MenuSection> deals;
}
