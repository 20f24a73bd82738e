/*
 * Marker interface with no methods, used as OrderFoodItemViewManager's state type.
 */
package com.lorrovia.androidapp.ui.trackorder;

public interface OrderItemState {
}
