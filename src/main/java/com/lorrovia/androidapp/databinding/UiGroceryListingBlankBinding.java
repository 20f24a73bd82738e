/*
 * Wraps the ui_grocery_listing_blank layout, whose root is a MaterialCardView and which exposes no
 * child views. The binding only gives typed access to that root through getRoot. inflate builds
 * the tree and passes its root to bind, which checks it and casts it.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.google.android.material.card.MaterialCardView;

public final class UiGroceryListingBlankBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    private UiGroceryListingBlankBinding(@NonNull MaterialCardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static UiGroceryListingBlankBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the root detached and without parent layout params, so the caller must add
        // getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiGroceryListingBlankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is kept false so the inflater returns the new root instead of the parent.
        View root = inflater.inflate(R.layout.ui_grocery_listing_blank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiGroceryListingBlankBinding bind(@NonNull View rootView) {
        // There are no child lookups, so the only check left is on rootView itself. A null
        // argument fails here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than MaterialCardView throws ClassCastException here.
        return new UiGroceryListingBlankBinding((MaterialCardView) rootView);
    }
}
