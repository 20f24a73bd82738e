/*
 * Gives typed access to the ui_coupon_item layout: a LinearLayout root with the five TextViews
 * txvApply, txvCoupon, txvCouponName, txvDescription and txvTerms. inflate builds the views and
 * defers to bind, which resolves the five ids one after another. bind either returns the binding
 * or throws for the first id not found. Each instance holds references into one inflated tree, so
 * each inflated item needs its own binding.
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

public final class UiCouponItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvApply;

  @NonNull
  public final TextView txvCoupon;

  @NonNull
  public final TextView txvCouponName;

  @NonNull
  public final TextView txvDescription;

  @NonNull
  public final TextView txvTerms;

  private UiCouponItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txvApply,
      @NonNull TextView txvCoupon, @NonNull TextView txvCouponName, @NonNull TextView txvDescription,
      @NonNull TextView txvTerms) {
    this.rootView = rootView;
    this.txvApply = txvApply;
    this.txvCoupon = txvCoupon;
    this.txvCouponName = txvCouponName;
    this.txvDescription = txvDescription;
    this.txvTerms = txvTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the caller must pass a non-null parent, because addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.ui_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCouponItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The five lookups run in declaration order. For a layout missing txv_coupon and txv_terms,
      // the break at txv_coupon fires first, and the message names only that id.
      id = R.id.txv_apply;
      TextView txvApply = rootView.findViewById(id);
      if (txvApply == null) {
        break missingId;
      }

      id = R.id.txv_coupon;
      TextView txvCoupon = rootView.findViewById(id);
      if (txvCoupon == null) {
        break missingId;
      }

      id = R.id.txv_coupon_name;
      TextView txvCouponName = rootView.findViewById(id);
      if (txvCouponName == null) {
        break missingId;
      }

      id = R.id.txv_description;
      TextView txvDescription = rootView.findViewById(id);
      if (txvDescription == null) {
        break missingId;
      }

      id = R.id.txv_terms;
      TextView txvTerms = rootView.findViewById(id);
      if (txvTerms == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only after every child has resolved. It throws
      // ClassCastException if the layout's root is some other ViewGroup.
      return new UiCouponItemBinding((LinearLayout) rootView, txvApply, txvCoupon, txvCouponName,
          txvDescription, txvTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
