/*
 * Holds the NestedScrollView inflated from ui_code_restaurant_menu and the RecyclerView inside it
 * with ID rcv_res_photo. inflate builds the tree and hands it to bind, which finds the list or
 * throws an exception naming the missing ID.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class UiCodeRestaurantMenuBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rcvResPhoto;

  private UiCodeRestaurantMenuBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rcvResPhoto) {
    this.rootView = rootView;
    this.rcvResPhoto = rcvResPhoto;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCodeRestaurantMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCodeRestaurantMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the scroll view, not the parent, reaches bind; a true attachToParent
    // then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_code_restaurant_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCodeRestaurantMenuBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, but it keeps the same break-to-error shape; id is set before the
    // search so the message can name it.
    missingId: {
      id = R.id.rcv_res_photo;
      RecyclerView rcvResPhoto = rootView.findViewById(id);
      if (rcvResPhoto == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a NestedScrollView.
      return new UiCodeRestaurantMenuBinding((NestedScrollView) rootView, rcvResPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
