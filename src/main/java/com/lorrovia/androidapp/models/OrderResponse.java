/*
 * Holds order ids, a total amount, a payment URL, two message strings and a nested Share, as
 * public mutable Serializable fields.
 */
package com.lorrovia.androidapp.models;

import java.io.Serializable;

public class OrderResponse implements Serializable {
    public String orderNo;
    public String orderId;
    public String transcationReference;
    public double totalAmount;
    public String paymentUrl;
    public String orderMessage;
    public String easyPointsMessage;
    public Share share;
}
