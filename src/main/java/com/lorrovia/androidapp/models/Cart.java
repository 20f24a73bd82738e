/*
 * Holds a cart as a list of CartItem groups.
 */
package com.lorrovia.androidapp.models;

import java.util.List;

public class Cart {

    public List<CartItem>cartItems;
}
