/*
 * Keeps typed references to the views of the grocery coupon layout: a coupon text field, a coupon
 * list and an apply text view. inflate creates the tree and calls bind, which checks each child by
 * id and fails on the first one missing. The root is a LoaderLayout, exposed both by getRoot and
 * by ldlCouponsLoader.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityGroceryApplyCouponBinding implements ViewBinding {
    @NonNull
    private final LoaderLayout rootView;

    @NonNull
    public final TextInputEditText editCoupon;

    /**
     * Not found by id. bind assigns the root itself, so this is the same object that getRoot
     * returns.
     */
    @NonNull
    public final LoaderLayout ldlCouponsLoader;

    @NonNull
    public final RecyclerView rcvCoupons;

    @NonNull
    public final TextView txvApply;

    private ActivityGroceryApplyCouponBinding(@NonNull LoaderLayout rootView,
            @NonNull TextInputEditText editCoupon, @NonNull LoaderLayout ldlCouponsLoader,
            @NonNull RecyclerView rcvCoupons, @NonNull TextView txvApply) {
        this.rootView = rootView;
        this.editCoupon = editCoupon;
        this.ldlCouponsLoader = ldlCouponsLoader;
        this.rcvCoupons = rcvCoupons;
        this.txvApply = txvApply;
    }

    @Override
    @NonNull
    public LoaderLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroceryApplyCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done through addView rather than by the inflater, so bind gets the layout root
     * instead of the parent. Passing true requires a non-null parent.
     */
    @NonNull
    public static ActivityGroceryApplyCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_grocery_apply_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroceryApplyCouponBinding bind(@NonNull View rootView) {
        // id holds the last id tried. If rcv_coupons were absent, edit_coupon would pass and the
        // exception would name rcv_coupons.
        int id;
        missingId: {
            id = R.id.edit_coupon;
            TextInputEditText editCoupon = rootView.findViewById(id);
            if (editCoupon == null) {
                break missingId;
            }

            // The root is cast here, between lookups. A root of any other class throws
            // ClassCastException before rcv_coupons and txv_apply are checked.
            LoaderLayout ldlCouponsLoader = (LoaderLayout) rootView;

            id = R.id.rcv_coupons;
            RecyclerView rcvCoupons = rootView.findViewById(id);
            if (rcvCoupons == null) {
                break missingId;
            }

            id = R.id.txv_apply;
            TextView txvApply = rootView.findViewById(id);
            if (txvApply == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed. The repeated cast gives the same
            // object as ldlCouponsLoader.
            return new ActivityGroceryApplyCouponBinding((LoaderLayout) rootView, editCoupon,
                    ldlCouponsLoader, rcvCoupons, txvApply);
        }
        // getResourceName turns the integer into a readable package-qualified name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
