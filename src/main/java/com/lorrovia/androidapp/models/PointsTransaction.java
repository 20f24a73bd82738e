/*
 * Records one points entry, keeping its debit and credit amounts as strings rather than numbers.
 */
package com.lorrovia.androidapp.models;

public class PointsTransaction {
    public String transactionTime;
    public String description;
    public String debit;
    public String credit;
}
