/*
 * Wraps the ui_grocery_order_item layout, whose LinearLayout root holds a plain View called
 * groupDivider and three TextViews. inflate builds the tree and passes its root to bind. bind
 * fetches the four children by id in order and throws, naming the first absent one. A returned
 * binding has every field non-null, and callers use those fields directly.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class UiGroceryOrderItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so callers only get View methods, such as visibility, without casting.
     */
    @NonNull
    public final View groupDivider;

    @NonNull
    public final TextView txvItemName;

    @NonNull
    public final TextView txvItemPrice;

    @NonNull
    public final TextView txvItemTotalPrice;

    private UiGroceryOrderItemBinding(@NonNull LinearLayout rootView, @NonNull View groupDivider,
            @NonNull TextView txvItemName, @NonNull TextView txvItemPrice,
            @NonNull TextView txvItemTotalPrice) {
        this.rootView = rootView;
        this.groupDivider = groupDivider;
        this.txvItemName = txvItemName;
        this.txvItemPrice = txvItemPrice;
        this.txvItemTotalPrice = txvItemTotalPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiGroceryOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiGroceryOrderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the new root, and attaching to parent is done
        // below only when requested.
        View root = inflater.inflate(R.layout.ui_grocery_order_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiGroceryOrderItemBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        // Example: with group_divider and txv_item_name present but txv_item_price absent, id ends
        // as R.id.txv_item_price and the last lookup is skipped.
        missingId: {
            id = R.id.group_divider;
            // Because the target type is View, any view carrying this id is accepted. Only absence
            // can make this step fail.
            View groupDivider = rootView.findViewById(id);
            if (groupDivider == null) {
                break missingId;
            }

            id = R.id.txv_item_name;
            TextView txvItemName = rootView.findViewById(id);
            if (txvItemName == null) {
                break missingId;
            }

            id = R.id.txv_item_price;
            TextView txvItemPrice = rootView.findViewById(id);
            if (txvItemPrice == null) {
                break missingId;
            }

            id = R.id.txv_item_total_price;
            TextView txvItemTotalPrice = rootView.findViewById(id);
            if (txvItemTotalPrice == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout for the cast to succeed.
            return new UiGroceryOrderItemBinding((LinearLayout) rootView, groupDivider, txvItemName,
                    txvItemPrice, txvItemTotalPrice);
        }
        // The int id is turned into its resource name so that the message identifies which layout
        // entry is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
