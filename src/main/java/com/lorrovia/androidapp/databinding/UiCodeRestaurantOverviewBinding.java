/*
 * Holds the NestedScrollView inflated from ui_code_restaurant_overview and its three text views
 * for cuisine, facilities and services. inflate creates the tree and calls bind, which looks up
 * the three IDs in that order. The holder is built only if all three exist; otherwise a
 * NullPointerException names the first one not found.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class UiCodeRestaurantOverviewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView txvResCuisine;

  @NonNull
  public final TextView txvResFacilities;

  @NonNull
  public final TextView txvResServices;

  /**
   * Private: reached only from bind once all three text views are known to be non-null.
   */
  private UiCodeRestaurantOverviewBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView txvResCuisine, @NonNull TextView txvResFacilities,
      @NonNull TextView txvResServices) {
    this.rootView = rootView;
    this.txvResCuisine = txvResCuisine;
    this.txvResFacilities = txvResFacilities;
    this.txvResServices = txvResServices;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCodeRestaurantOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCodeRestaurantOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned root as the scroll view; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ui_code_restaurant_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCodeRestaurantOverviewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If txv_res_cuisine is found but txv_res_facilities is not,
    // the break leaves id at the facilities ID, and that name appears in the error.
    missingId: {
      id = R.id.txv_res_cuisine;
      TextView txvResCuisine = rootView.findViewById(id);
      if (txvResCuisine == null) {
        break missingId;
      }

      id = R.id.txv_res_facilities;
      TextView txvResFacilities = rootView.findViewById(id);
      if (txvResFacilities == null) {
        break missingId;
      }

      id = R.id.txv_res_services;
      TextView txvResServices = rootView.findViewById(id);
      if (txvResServices == null) {
        break missingId;
      }

      // The cast assumes a NestedScrollView root and throws ClassCastException otherwise.
      return new UiCodeRestaurantOverviewBinding((NestedScrollView) rootView, txvResCuisine,
          txvResFacilities, txvResServices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
