/*
 * Binds the easy meals cart layout to typed fields: a checkout button, a content container, a
 * list, and a payable-amount label. inflate builds the layout and passes its root to bind. bind
 * looks up each child by id in order and returns the binding only if every one is present. The
 * root must be a LoaderLayout and is also exposed as loaderLayoutQuickCart.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.button.MaterialButton;

public final class ActivityEasyMealsCartBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final MaterialButton btnCheckout;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LoaderLayout loaderLayoutQuickCart;

  @NonNull
  public final RecyclerView rcvRestaurantCart;

  @NonNull
  public final TextView txvCartPayableAmount;

  private ActivityEasyMealsCartBinding(@NonNull LoaderLayout rootView,
      @NonNull MaterialButton btnCheckout, @NonNull RelativeLayout layoutContent,
      @NonNull LoaderLayout loaderLayoutQuickCart, @NonNull RecyclerView rcvRestaurantCart,
      @NonNull TextView txvCartPayableAmount) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.layoutContent = layoutContent;
    this.loaderLayoutQuickCart = loaderLayoutQuickCart;
    this.rcvRestaurantCart = rcvRestaurantCart;
    this.txvCartPayableAmount = txvCartPayableAmount;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEasyMealsCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEasyMealsCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view to the parent, even if one is supplied. The parent only
    // provides layout params here, and the addView below requires it to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_easy_meals_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEasyMealsCartBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. A break from this block therefore leaves id on the failed
    // lookup, and the code after the block reports it.
    missingId: {
      id = R.id.btn_checkout;
      MaterialButton btnCheckout = rootView.findViewById(id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      // This field is set by casting the root, not by searching. It adds no failure case to the
      // missing-view path, but a root of the wrong type throws ClassCastException.
      LoaderLayout loaderLayoutQuickCart = (LoaderLayout) rootView;

      id = R.id.rcv_restaurant_cart;
      RecyclerView rcvRestaurantCart = rootView.findViewById(id);
      if (rcvRestaurantCart == null) {
        break missingId;
      }

      id = R.id.txv_cart_payable_amount;
      TextView txvCartPayableAmount = rootView.findViewById(id);
      if (txvCartPayableAmount == null) {
        break missingId;
      }

      return new ActivityEasyMealsCartBinding((LoaderLayout) rootView, btnCheckout, layoutContent,
          loaderLayoutQuickCart, rcvRestaurantCart, txvCartPayableAmount);
    }
    // This line runs only after a break. For example, if layout_content and
    // txv_cart_payable_amount are both missing, the message names layout_content, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
