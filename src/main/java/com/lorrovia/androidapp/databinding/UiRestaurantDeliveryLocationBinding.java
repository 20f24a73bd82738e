/*
 * Binds the ui_restaurant_delivery_location layout: a LinearLayout root with two required
 * TextViews, txv_location_min_order_value and txv_location_name. Inflation through either inflate
 * method ends in bind, which looks up both views and throws a NullPointerException naming the
 * first id it cannot find.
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

public final class UiRestaurantDeliveryLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvLocationMinOrderValue;

  @NonNull
  public final TextView txvLocationName;

  private UiRestaurantDeliveryLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txvLocationMinOrderValue, @NonNull TextView txvLocationName) {
    this.rootView = rootView;
    this.txvLocationMinOrderValue = txvLocationMinOrderValue;
    this.txvLocationName = txvLocationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRestaurantDeliveryLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRestaurantDeliveryLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value for bind; attaching happens in the
    // check below and needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_restaurant_delivery_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRestaurantDeliveryLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the error: if both views are missing, id is still
    // R.id.txv_location_min_order_value when the block is left, so only that name appears in the
    // message.
    missingId: {
      id = R.id.txv_location_min_order_value;
      TextView txvLocationMinOrderValue = rootView.findViewById(id);
      if (txvLocationMinOrderValue == null) {
        break missingId;
      }

      id = R.id.txv_location_name;
      TextView txvLocationName = rootView.findViewById(id);
      if (txvLocationName == null) {
        break missingId;
      }

      return new UiRestaurantDeliveryLocationBinding((LinearLayout) rootView,
          txvLocationMinOrderValue, txvLocationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
