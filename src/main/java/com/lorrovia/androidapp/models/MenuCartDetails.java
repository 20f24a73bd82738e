/*
 * Menu item cart line in which every price, quantity and percentage is kept as a string.
 */
package com.lorrovia.androidapp.models;

public class MenuCartDetails {
    public String id;
    public String actualPrice;
    public String price;
    public String discPrice;
    public String qty;
    public String totalPrice;
    public String discPercent;
    public String foodName;
    public String foodChoices;
    public String foodChoiceName;
}
