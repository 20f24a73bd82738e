/*
 * Binds the layout_shimmer_menu_top layout, a LinearLayout root with one TextView,
 * txv_coupon_code. The inflate overloads build the tree and hand the root to bind, which finds the
 * TextView or throws a NullPointerException naming its resource. A binding is built only when that
 * view exists.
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

public final class LayoutShimmerMenuTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvCouponCode;

  private LayoutShimmerMenuTopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txvCouponCode) {
    this.rootView = rootView;
    this.txvCouponCode = txvCouponCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerMenuTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerMenuTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent lets the inflater derive the root's layout params; attaching is done
    // separately below, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_shimmer_menu_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerMenuTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.txv_coupon_code;
      TextView txvCouponCode = rootView.findViewById(id);
      if (txvCouponCode == null) {
        break missingId;
      }

      // The LinearLayout cast relies on rootView being this layout's root; binding any other view
      // type throws ClassCastException.
      return new LayoutShimmerMenuTopBinding((LinearLayout) rootView, txvCouponCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
