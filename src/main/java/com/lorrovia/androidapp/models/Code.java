/*
 * Three strings per code: price, discount and discounted price.
 */
package com.lorrovia.androidapp.models;

public class Code {
    public String codePrice;
    public String codeDiscount;
    public String codeDiscountPrice;
}
