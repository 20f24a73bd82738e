/*
 * Wraps the ui_grocery_order_history_item layout, whose MaterialCardView root holds eight
 * TextViews for one order's fields. inflate creates the view tree from the layout and forwards its
 * root to bind. bind resolves each child by id in a fixed order and stops at the first one that is
 * absent, reporting that id's resource name. A successful bind therefore always holds all eight
 * references. Callers read or set them through the public final fields instead of calling
 * findViewById.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Implements ViewBinding, so getRoot returns the typed card for code that only knows the
 * interface.
 */
public final class UiGroceryOrderHistoryItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView txvDeliveryStatus;

    @NonNull
    public final TextView txvOrderNo;

    @NonNull
    public final TextView txvOrderOn;

    @NonNull
    public final TextView txvPaymentMethod;

    @NonNull
    public final TextView txvStoreLocation;

    @NonNull
    public final TextView txvStoreName;

    @NonNull
    public final TextView txvTotalAmount;

    @NonNull
    public final TextView txvTotalItems;

    /**
     * Private, so instances only come from bind, after every lookup has produced a non-null view.
     */
    private UiGroceryOrderHistoryItemBinding(@NonNull MaterialCardView rootView,
            @NonNull TextView txvDeliveryStatus, @NonNull TextView txvOrderNo,
            @NonNull TextView txvOrderOn, @NonNull TextView txvPaymentMethod,
            @NonNull TextView txvStoreLocation, @NonNull TextView txvStoreName,
            @NonNull TextView txvTotalAmount, @NonNull TextView txvTotalItems) {
        this.rootView = rootView;
        this.txvDeliveryStatus = txvDeliveryStatus;
        this.txvOrderNo = txvOrderNo;
        this.txvOrderOn = txvOrderOn;
        this.txvPaymentMethod = txvPaymentMethod;
        this.txvStoreLocation = txvStoreLocation;
        this.txvStoreName = txvStoreName;
        this.txvTotalAmount = txvTotalAmount;
        this.txvTotalItems = txvTotalItems;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static UiGroceryOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with no parent and no attaching. The caller then
        // adds getRoot() wherever it belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiGroceryOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root's layout_ attributes can be resolved against its
        // LayoutParams. attach stays false so the inflater returns the root, not the parent.
        View root = inflater.inflate(R.layout.ui_grocery_order_history_item, parent, false);
        // When attachToParent is true, parent must be non-null. The root is added after inflating,
        // and the same root then goes to bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiGroceryOrderHistoryItemBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        // Example: if txv_payment_method is missing, the first three lookups succeed, id becomes
        // R.id.txv_payment_method and the break skips the remaining four lookups. The exception
        // then names that id.
        missingId: {
            id = R.id.txv_delivery_status;
            // findViewById searches the root and its descendants. Assigning to TextView casts the
            // found view, so a wrong view type throws ClassCastException rather than reporting a
            // missing view.
            TextView txvDeliveryStatus = rootView.findViewById(id);
            if (txvDeliveryStatus == null) {
                break missingId;
            }

            id = R.id.txv_order_no;
            TextView txvOrderNo = rootView.findViewById(id);
            if (txvOrderNo == null) {
                break missingId;
            }

            id = R.id.txv_order_on;
            TextView txvOrderOn = rootView.findViewById(id);
            if (txvOrderOn == null) {
                break missingId;
            }

            id = R.id.txv_payment_method;
            TextView txvPaymentMethod = rootView.findViewById(id);
            if (txvPaymentMethod == null) {
                break missingId;
            }

            id = R.id.txv_store_location;
            TextView txvStoreLocation = rootView.findViewById(id);
            if (txvStoreLocation == null) {
                break missingId;
            }

            id = R.id.txv_store_name;
            TextView txvStoreName = rootView.findViewById(id);
            if (txvStoreName == null) {
                break missingId;
            }

            id = R.id.txv_total_amount;
            TextView txvTotalAmount = rootView.findViewById(id);
            if (txvTotalAmount == null) {
                break missingId;
            }

            id = R.id.txv_total_items;
            TextView txvTotalItems = rootView.findViewById(id);
            if (txvTotalItems == null) {
                break missingId;
            }

            // The root must be a MaterialCardView, or this cast throws after all eight lookups
            // have already succeeded.
            return new UiGroceryOrderHistoryItemBinding((MaterialCardView) rootView,
                    txvDeliveryStatus, txvOrderNo, txvOrderOn, txvPaymentMethod, txvStoreLocation,
                    txvStoreName, txvTotalAmount, txvTotalItems);
        }
        // getResourceName gives the package:type/entry form of the id that was last assigned
        // before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
