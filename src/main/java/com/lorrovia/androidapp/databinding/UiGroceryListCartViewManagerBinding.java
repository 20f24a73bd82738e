/*
 * Wraps the ui_grocery_list_cart_view_manager layout, whose root is a MaterialCardView holding six
 * TextViews. Instances come only from the static factories. inflate builds the tree from the
 * layout and hands its root to bind. bind can also be called directly on a tree that already
 * exists. bind looks up each child once by id, so callers then read the public fields instead of
 * calling findViewById again. All fields are final and set once, so a binding stays tied to the
 * tree it was built from.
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
 * Implements ViewBinding so that generic code can get the root through getRoot without knowing
 * this concrete layout type.
 */
public final class UiGroceryListCartViewManagerBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView btnCheckout;

    @NonNull
    public final TextView txvClear;

    @NonNull
    public final TextView txvStoreLocation;

    @NonNull
    public final TextView txvStoreName;

    @NonNull
    public final TextView txvTotalAmount;

    @NonNull
    public final TextView txvTotalItems;

    /**
     * Private, so an instance only exists after bind has found every one of these views.
     */
    private UiGroceryListCartViewManagerBinding(@NonNull MaterialCardView rootView,
            @NonNull TextView btnCheckout, @NonNull TextView txvClear,
            @NonNull TextView txvStoreLocation, @NonNull TextView txvStoreName,
            @NonNull TextView txvTotalAmount, @NonNull TextView txvTotalItems) {
        this.rootView = rootView;
        this.btnCheckout = btnCheckout;
        this.txvClear = txvClear;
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
    public static UiGroceryListCartViewManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the layout's root element are not applied, and
        // the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiGroceryListCartViewManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. With attach set, the inflater returns the
        // parent instead of the new root, and bind needs the root. Passing parent still lets the
        // root's layout_ attributes resolve against that parent's LayoutParams.
        View root = inflater.inflate(R.layout.ui_grocery_list_cart_view_manager, parent, false);
        // Attaching happens here instead. When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiGroceryListCartViewManagerBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        // Example: if txv_store_name is absent, the first three lookups succeed and id then holds
        // R.id.txv_store_name. The break skips the last two lookups, and the exception names that
        // id.
        missingId: {
            id = R.id.btn_checkout;
            // findViewById searches rootView and its descendants. The assignment casts the result,
            // so a view with this id that is not a TextView throws ClassCastException rather than
            // taking the missing-view path.
            TextView btnCheckout = rootView.findViewById(id);
            if (btnCheckout == null) {
                break missingId;
            }

            id = R.id.txv_clear;
            TextView txvClear = rootView.findViewById(id);
            if (txvClear == null) {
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

            // The root itself must be a MaterialCardView, or this cast throws even when all six
            // children were found.
            return new UiGroceryListCartViewManagerBinding((MaterialCardView) rootView, btnCheckout,
                    txvClear, txvStoreLocation, txvStoreName, txvTotalAmount, txvTotalItems);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message shows
        // the layout id rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
