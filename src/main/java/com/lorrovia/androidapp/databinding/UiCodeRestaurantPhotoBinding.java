/*
 * Holds the NestedScrollView inflated from ui_code_restaurant_photo and its RecyclerView
 * rcv_res_photo. The inflate overloads create the tree and delegate to bind, which returns the
 * holder once the list is found and otherwise throws, naming that ID.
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

public final class UiCodeRestaurantPhotoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rcvResPhoto;

  private UiCodeRestaurantPhotoBinding(@NonNull NestedScrollView rootView,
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
  public static UiCodeRestaurantPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCodeRestaurantPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind sees the scroll view itself; a manual attach follows
    // only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_code_restaurant_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCodeRestaurantPhotoBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup inside the labeled block; a null result skips the constructor and reaches
    // the throw with id still set to rcv_res_photo.
    missingId: {
      id = R.id.rcv_res_photo;
      RecyclerView rcvResPhoto = rootView.findViewById(id);
      if (rcvResPhoto == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a NestedScrollView.
      return new UiCodeRestaurantPhotoBinding((NestedScrollView) rootView, rcvResPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
