/*
 * Binds the ui_nav_cart layout, rooted at a FrameLayout, to its one TextView, txvCartCountFooter.
 * The inflate methods hand the inflated root to bind, which throws if that view is absent, so a
 * built binding always holds it.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

/**
 * ViewBinding class for the ui_nav_cart.xml layout file.
 */
public final class UiNavCartBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView txvCartCountFooter;

    private UiNavCartBinding(@NonNull FrameLayout rootView,
                             @NonNull TextView txvCartCountFooter) {
        this.rootView = rootView;
        this.txvCartCountFooter = txvCartCountFooter;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static UiNavCartBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root gets no LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiNavCartBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the FrameLayout root itself is returned. When attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.ui_nav_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiNavCartBinding bind(@NonNull View rootView) {
        // Only one ID is looked up, so any failure names txv_cart_count_footer.
        int id;
        missingId:
        {
            id = R.id.txv_cart_count_footer;
            TextView txvCartCountFooter = rootView.findViewById(id);
            if (txvCartCountFooter != null) {
                // The cast throws ClassCastException unless the root is a FrameLayout.
                return new UiNavCartBinding((FrameLayout) rootView, txvCartCountFooter);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
