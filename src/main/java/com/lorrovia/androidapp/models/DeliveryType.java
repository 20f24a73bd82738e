/*
 * Delivery choices, stored by both GroceryCart and Order.
 */
package com.lorrovia.androidapp.models;

public enum DeliveryType {
  DELIVER_NOW,

  SCHEDULE_DELIVERY,

  SELECT_DELIVERY
}
