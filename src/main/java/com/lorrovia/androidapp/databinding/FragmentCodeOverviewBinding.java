/*
 * Gives typed, direct access to the views of the fragment_code_overview layout. bind is the only
 * path to an instance: it looks up ten child views under a given root, casts the root to
 * FrameLayout, and passes all of them to the private constructor, so each public field is non-null
 * once an object exists. inflate builds the layout from the inflater and then hands its root to
 * bind, and getRoot returns that same root for use as the fragment's content view.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.gms.maps.MapView;

public final class FragmentCodeOverviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoaderLayout llCodeOverView;

  /**
   * Holding this reference does not run the MapView lifecycle; the code that uses it has to
   * forward those calls.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rcvCodes;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView txvDirection;

  @NonNull
  public final TextView txvResAddress;

  @NonNull
  public final TextView txvResCuisine;

  @NonNull
  public final TextView txvResFacilities;

  @NonNull
  public final TextView txvResServices;

  @NonNull
  public final TextView txvResTimings;

  private FragmentCodeOverviewBinding(@NonNull FrameLayout rootView,
      @NonNull LoaderLayout llCodeOverView, @NonNull MapView mapView,
      @NonNull RecyclerView rcvCodes, @NonNull NestedScrollView scrollView,
      @NonNull TextView txvDirection, @NonNull TextView txvResAddress,
      @NonNull TextView txvResCuisine, @NonNull TextView txvResFacilities,
      @NonNull TextView txvResServices, @NonNull TextView txvResTimings) {
    this.rootView = rootView;
    this.llCodeOverView = llCodeOverView;
    this.mapView = mapView;
    this.rcvCodes = rcvCodes;
    this.scrollView = scrollView;
    this.txvDirection = txvDirection;
    this.txvResAddress = txvResAddress;
    this.txvResCuisine = txvResCuisine;
    this.txvResFacilities = txvResFacilities;
    this.txvResServices = txvResServices;
    this.txvResTimings = txvResTimings;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that container, while
    // false leaves attaching to the check below.
    View root = inflater.inflate(R.layout.fragment_code_overview, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeOverviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks out of this labeled block with id still set to the id being
    // checked; only a run through every lookup reaches the return.
    missingId: {
      id = R.id.ll_code_over_view;
      LoaderLayout llCodeOverView = rootView.findViewById(id);
      if (llCodeOverView == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      // For example, a root holding ll_code_over_view and map_view but no rcv_codes breaks here
      // with id equal to R.id.rcv_codes, and the two views already found are dropped.
      id = R.id.rcv_codes;
      RecyclerView rcvCodes = rootView.findViewById(id);
      if (rcvCodes == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txv_direction;
      TextView txvDirection = rootView.findViewById(id);
      if (txvDirection == null) {
        break missingId;
      }

      id = R.id.txv_res_address;
      TextView txvResAddress = rootView.findViewById(id);
      if (txvResAddress == null) {
        break missingId;
      }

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

      id = R.id.txv_res_timings;
      TextView txvResTimings = rootView.findViewById(id);
      if (txvResTimings == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout; any other type throws ClassCastException even
      // when all ten children were found.
      return new FragmentCodeOverviewBinding((FrameLayout) rootView, llCodeOverView, mapView,
          rcvCodes, scrollView, txvDirection, txvResAddress, txvResCuisine, txvResFacilities,
          txvResServices, txvResTimings);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
