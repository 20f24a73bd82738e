/*
 * Callback for a tap on a pending order, receiving that order's data.
 */
package app.ui.adapters;

import com.lorrovia.androidapp.models.pendingorder.PendingOrderData;

public interface PendingOrderClickListener {
    void onOrderClicked(PendingOrderData data);

}
