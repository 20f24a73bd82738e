/*
 * A food type with an id and a name; FilterData and AppLink use it.
 */
package com.lorrovia.androidapp.models;

public class FoodType {
    public String id;
    public String name;
}
