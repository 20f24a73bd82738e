/*
 * Empty Serializable type with no fields, so its instances carry no data.
 */
package com.lorrovia.androidapp.models.quickbuyorder;

import java.io.Serializable;

public class QuickBuyOrderDetails implements Serializable {
}
