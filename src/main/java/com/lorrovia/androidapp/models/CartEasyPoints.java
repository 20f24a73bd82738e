/*
 * An int eligibility value together with a message string.
 */
package com.lorrovia.androidapp.models;

public class CartEasyPoints {

  public int eligible;

  public String message;
}
