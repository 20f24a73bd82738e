/*
 * Coupon whose id, name, description, terms and code are all strings.
 */
package com.lorrovia.androidapp.models;

public class Coupon {

  public String couponId, couponName, couponDescription, terms, couponCode;
}
