/*
 * Binds the coupon screen layout, exposing its coupon input, error text, coupon list container,
 * coupon RecyclerView and txvApply as typed final fields. The inflate methods create the tree and
 * pass its root to bind. bind checks each required ID in turn and either builds the binding or
 * throws, naming the first ID not found. The root LoaderLayout doubles as ldlCouponsLoader.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityRestaurantApplyCouponBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final TextView couponErr;

  @NonNull
  public final TextInputEditText editCoupon;

  @NonNull
  public final LinearLayout layoutCouponList;

  /**
   * Same object as the private rootView; bind assigns it by casting the root rather than by ID
   * lookup.
   */
  @NonNull
  public final LoaderLayout ldlCouponsLoader;

  @NonNull
  public final RecyclerView rcvCoupons;

  @NonNull
  public final TextView txvApply;

  private ActivityRestaurantApplyCouponBinding(@NonNull LoaderLayout rootView,
      @NonNull TextView couponErr, @NonNull TextInputEditText editCoupon,
      @NonNull LinearLayout layoutCouponList, @NonNull LoaderLayout ldlCouponsLoader,
      @NonNull RecyclerView rcvCoupons, @NonNull TextView txvApply) {
    this.rootView = rootView;
    this.couponErr = couponErr;
    this.editCoupon = editCoupon;
    this.layoutCouponList = layoutCouponList;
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
  public static ActivityRestaurantApplyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestaurantApplyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent. The
    // optional addView below then attaches it, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_restaurant_apply_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestaurantApplyCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported after the block.
    int id;
    // The lookup order decides which ID is reported, because a break leaves id at the one that
    // failed. For example, if only the RecyclerView is missing, the message names rcv_coupons.
    missingId: {
      id = R.id.coupon_err;
      TextView couponErr = rootView.findViewById(id);
      if (couponErr == null) {
        break missingId;
      }

      id = R.id.edit_coupon;
      TextInputEditText editCoupon = rootView.findViewById(id);
      if (editCoupon == null) {
        break missingId;
      }

      id = R.id.layout_coupon_list;
      LinearLayout layoutCouponList = rootView.findViewById(id);
      if (layoutCouponList == null) {
        break missingId;
      }

      // The cast sits between lookups, so once the first three views are found, a root that is not
      // a LoaderLayout throws ClassCastException before rcv_coupons is checked.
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

      return new ActivityRestaurantApplyCouponBinding((LoaderLayout) rootView, couponErr,
          editCoupon, layoutCouponList, ldlCouponsLoader, rcvCoupons, txvApply);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
