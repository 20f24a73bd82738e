/*
 * Summarises one past order and turns its integer status and payment code into a colour and
 * localized text, using the supplied Context. The three lookup methods follow one pattern: a fixed
 * switch maps each known value to a resource, and any other value throws IllegalStateException.
 * Callers must therefore only hold codes from the listed sets.
 */
package com.lorrovia.androidapp.models;

import android.content.Context;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;

import java.io.Serializable;

public class OrderHistoryItem implements Serializable {
    public String orderId;
    public String orderNumber;
    public String orderTime;
    public String deliveryTime;
    public String restLogoUrl;
    public String restName;
    public double totalAmount;
    public double discount;
    /**
     * Must be COD, CCD, EPP or CCO for getPaymentMethod to return text, the same codes that
     * PayMethod constants carry.
     */
    public String paymentType;
    /**
     * Only 0, 1 and 2 are accepted by getColor and getStatus; any other value makes both throw.
     */
    public int orderStatus;
    public double deliveryCharge;
    public int totalItems;

    /**
     * Resolves the colour through DialogUtils with the caller's Context; for example, status 1
     * gives the light_green resource.
     */
    public int getColor(Context context) {
        switch (orderStatus) {
            case 0: return DialogUtils.getColor(context, R.color.pending);
            case 1: return DialogUtils.getColor(context, R.color.light_green);
            case 2: return DialogUtils.getColor(context, R.color.red);
            default: throw new IllegalStateException("Invalid status code.");
        }
    }

    /**
     * Maps the same status codes as getColor to string resources, so a new status needs a case in
     * both methods.
     */
    public String getStatus(Context context) {
        switch (orderStatus) {
            case 0: return context.getString(R.string.pending);
            case 1: return context.getString(R.string.complete);
            case 2: return context.getString(R.string.processing);
            default: throw new IllegalStateException("Invalid status code.");
        }
    }

    public String getPaymentMethod(Context context) {
        // Switching on a String throws NullPointerException when paymentType is null, before any
        // case is tried.
        switch (paymentType) {
            case "COD": return context.getString(R.string.cash_on_delivery);
            case "CCD": return context.getString(R.string.credit_card_on_delivery);
            case "EPP": return context.getString(R.string.easy_points);
            case "CCO": return context.getString(R.string.pay_online);
            default: throw new IllegalStateException("Invalid status code.");
        }
    }
}
