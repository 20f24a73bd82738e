/*
 * Binds the ui_order_history_item layout, whose root is a MaterialCardView, to a single
 * OrderItemView from the app's ui.order package. Both inflate paths reach bind, which throws if
 * that view is absent, so oivOrderItem is never null on a built instance.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.ui.order.OrderItemView;
import com.google.android.material.card.MaterialCardView;

/**
 * ViewBinding class for the ui_order_history_item.xml layout file.
 */
public final class UiOrderHistoryItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final OrderItemView oivOrderItem;

  private UiOrderHistoryItemBinding(@NonNull MaterialCardView rootView,
      @NonNull OrderItemView oivOrderItem) {
    this.rootView = rootView;
    this.oivOrderItem = oivOrderItem;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no parent-derived LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the card itself is returned. It is added to parent only on
    // request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.ui_order_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiOrderHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.oiv_order_item;
      OrderItemView oivOrderItem = rootView.findViewById(id);
      // A null lookup breaks out of the block at once, which skips the constructor and falls
      // through to the exception. id is then R.id.oiv_order_item.
      if (oivOrderItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView.
      return new UiOrderHistoryItemBinding((MaterialCardView) rootView, oivOrderItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
