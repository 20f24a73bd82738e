/*
 * Serializable cart totals. The money amounts arrive as strings, while the minimum-order values
 * and easy points are doubles.
 */
package com.lorrovia.androidapp.models;

import java.io.Serializable;

public class CartTotals implements Serializable {
  public String subTotal, couponDiscount, deliveryCharge, grandTotal,discount;
  public String totalSavings;
  public String couponMessage;


  public String couponId;
  public String couponName;
  public String couponSponsored;

  public double minimumPrice;
  public double minOrderCheck;
  public double easyPoints;
}
