/*
 * Easy-point totals for all time and for the month, as long counts and amount strings, plus two
 * box flags.
 */
package com.lorrovia.androidapp.models;

public class EasyPointSummary {

  public String totalPointsAmount;

  public String monthPointAmount;

  public long totalPoints;

  public  long monthPoints;

  public long totalRedeemed;

  public String totalRedeemedAmount;

  public boolean showEasyPointBox;

  public boolean showCouponBox;
}
