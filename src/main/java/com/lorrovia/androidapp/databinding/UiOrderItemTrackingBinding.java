/*
 * Wraps the inflated ui_order_item_tracking layout, a LinearLayout root holding one TextView, so
 * callers reach that text view as a field instead of searching for it. The inflate overloads
 * create the view tree and hand it to bind, which looks up the child and builds the instance. bind
 * can also be called directly on a tree inflated elsewhere.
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

public final class UiOrderItemTrackingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvOrderFoodItemName;

  private UiOrderItemTrackingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txvOrderFoodItemName) {
    this.rootView = rootView;
    this.txvOrderFoodItemName = txvOrderFoodItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiOrderItemTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiOrderItemTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root the parent's layout params
    // without adding it. Adding happens below only when asked, and in that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.ui_order_item_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiOrderItemTrackingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.txv_order_food_item_name;
      TextView txvOrderFoodItemName = rootView.findViewById(id);
      if (txvOrderFoodItemName == null) {
        break missingId;
      }

      return new UiOrderItemTrackingBinding((LinearLayout) rootView, txvOrderFoodItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
