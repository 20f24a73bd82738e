/*
 * Binds the ui_blank_restaurant_list layout to typed fields: a banner SimpleDraweeView, two
 * LinearLayouts and three TextViews, plus the root LinearLayout. Each inflate call ends in bind.
 * bind looks up the children in a fixed order and returns a binding only when all of them are
 * found. Otherwise it throws, naming the first child it could not find.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class UiBlankRestaurantListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imvBanner;

  @NonNull
  public final LinearLayout layoutCodes;

  @NonNull
  public final LinearLayout layoutRestaurant;

  @NonNull
  public final TextView txvMinOrderCost;

  @NonNull
  public final TextView txvPayMethod;

  @NonNull
  public final TextView txvResCity;

  private UiBlankRestaurantListBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView imvBanner, @NonNull LinearLayout layoutCodes,
      @NonNull LinearLayout layoutRestaurant, @NonNull TextView txvMinOrderCost,
      @NonNull TextView txvPayMethod, @NonNull TextView txvResCity) {
    this.rootView = rootView;
    this.imvBanner = imvBanner;
    this.layoutCodes = layoutCodes;
    this.layoutRestaurant = layoutRestaurant;
    this.txvMinOrderCost = txvMinOrderCost;
    this.txvPayMethod = txvPayMethod;
    this.txvResCity = txvResCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiBlankRestaurantListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiBlankRestaurantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_blank_restaurant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiBlankRestaurantListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path below, with
    // id still holding the missing view's id.
    missingId: {
      id = R.id.imv_banner;
      SimpleDraweeView imvBanner = rootView.findViewById(id);
      if (imvBanner == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so only the first missing view is reported. For example, if
      // imv_banner is found but layout_codes is not, id is left at R.id.layout_codes and the
      // message ends in id/layout_codes, even if later views are missing too.
      id = R.id.layout_codes;
      LinearLayout layoutCodes = rootView.findViewById(id);
      if (layoutCodes == null) {
        break missingId;
      }

      id = R.id.layout_restaurant;
      LinearLayout layoutRestaurant = rootView.findViewById(id);
      if (layoutRestaurant == null) {
        break missingId;
      }

      id = R.id.txv_min_order_cost;
      TextView txvMinOrderCost = rootView.findViewById(id);
      if (txvMinOrderCost == null) {
        break missingId;
      }

      id = R.id.txv_pay_method;
      TextView txvPayMethod = rootView.findViewById(id);
      if (txvPayMethod == null) {
        break missingId;
      }

      id = R.id.txv_res_city;
      TextView txvResCity = rootView.findViewById(id);
      if (txvResCity == null) {
        break missingId;
      }

      return new UiBlankRestaurantListBinding((LinearLayout) rootView, imvBanner, layoutCodes,
          layoutRestaurant, txvMinOrderCost, txvPayMethod, txvResCity);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the declared id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
