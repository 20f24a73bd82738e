/*
 * One cart line's name, price, qty and choice, all kept as strings.
 */
package com.lorrovia.androidapp.models;

public class ItemList {

    public String name, price, qty, choice;
}
