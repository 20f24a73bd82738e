/*
 * Keeps typed references to the views of the gift card success layout: a check animation view, a
 * purchased items list and three text fields. inflate creates the tree and hands it to bind, which
 * finds each child by id and fails on the first one missing. Unlike the screens whose root is a
 * LoaderLayout, the root here is a NestedScrollView.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cdflynn.android.library.checkview.CheckView;

import com.lorrovia.androidapp.R;

public final class ActivityGiftCardSuccessBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * The view class comes from the imported checkview library. The layout element with id check
     * must be of that class, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CheckView check;

    @NonNull
    public final RecyclerView rcvPurchasedItems;

    @NonNull
    public final TextView txvSuccessMessage;

    @NonNull
    public final TextView txvTotalAmount;

    @NonNull
    public final TextView txvTransactionId;

    private ActivityGiftCardSuccessBinding(@NonNull NestedScrollView rootView, @NonNull CheckView check,
            @NonNull RecyclerView rcvPurchasedItems, @NonNull TextView txvSuccessMessage,
            @NonNull TextView txvTotalAmount, @NonNull TextView txvTransactionId) {
        this.rootView = rootView;
        this.check = check;
        this.rcvPurchasedItems = rcvPurchasedItems;
        this.txvSuccessMessage = txvSuccessMessage;
        this.txvTotalAmount = txvTotalAmount;
        this.txvTransactionId = txvTransactionId;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGiftCardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGiftCardSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_gift_card_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGiftCardSuccessBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.check;
            CheckView check = rootView.findViewById(id);
            if (check == null) {
                break missingId;
            }

            id = R.id.rcv_purchased_items;
            RecyclerView rcvPurchasedItems = rootView.findViewById(id);
            if (rcvPurchasedItems == null) {
                break missingId;
            }

            id = R.id.txv_success_message;
            TextView txvSuccessMessage = rootView.findViewById(id);
            if (txvSuccessMessage == null) {
                break missingId;
            }

            id = R.id.txv_total_amount;
            TextView txvTotalAmount = rootView.findViewById(id);
            if (txvTotalAmount == null) {
                break missingId;
            }

            id = R.id.txv_transaction_id;
            TextView txvTransactionId = rootView.findViewById(id);
            if (txvTransactionId == null) {
                break missingId;
            }

            // The root is cast only here, after all five lookups. A root that is not a
            // NestedScrollView therefore fails with ClassCastException only once every child has
            // been found.
            return new ActivityGiftCardSuccessBinding((NestedScrollView) rootView, check, rcvPurchasedItems,
                    txvSuccessMessage, txvTotalAmount, txvTransactionId);
        }
        // The resource name reads like "com.lorrovia.androidapp:id/check" rather than a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Any missing view ends here, so bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
