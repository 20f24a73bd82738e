/*
 * Binds the city bottom sheet layout, R.layout.bottom_sheet_city, to typed fields for a loader,
 * the city list and a shadow view under a LinearLayout root. bind looks up the three by id in that
 * order and throws naming the first absent one, so every instance holds all three.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class BottomSheetCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderLayout loaderLocation;

  @NonNull
  public final RecyclerView rcvCity;

  @NonNull
  public final View shadow;

  private BottomSheetCityBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderLayout loaderLocation, @NonNull RecyclerView rcvCity, @NonNull View shadow) {
    this.rootView = rootView;
    this.loaderLocation = loaderLocation;
    this.rcvCity = rcvCity;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends layout params unless attachToParent is true. If attachToParent
    // is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.loader_location;
      LoaderLayout loaderLocation = (LoaderLayout) rootView.findViewById(id);
      if (loaderLocation == null) {
        break missingId;
      }

      id = R.id.rcv_city;
      RecyclerView rcvCity = (RecyclerView) rootView.findViewById(id);
      if (rcvCity == null) {
        break missingId;
      }

      id = R.id.shadow;
      // Kept as a plain View, so any view type with the shadow id passes.
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a non-LinearLayout root throws
      // ClassCastException rather than the missing-view error.
      return new BottomSheetCityBinding((LinearLayout) rootView, loaderLocation, rcvCity, shadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
