/*
 * Wraps the activity_grocery_services layout so callers reach its views through typed fields
 * instead of repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads or hands an already inflated tree to bind. Both paths end in bind, which resolves
 * every required view under the root and builds a holder whose fields never change afterwards. If
 * a required view cannot be found, bind throws instead of returning a partly filled object.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityGroceryServicesBinding implements ViewBinding {
  /**
   * The inflated root. getRoot returns this same object, and bind also stores it in loaderLayout.
   */
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LoaderLayout loaderLayout;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView rcvBanner;

  @NonNull
  public final RecyclerView rcvServices;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityGroceryServicesBinding(@NonNull LoaderLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull RelativeLayout layoutMain,
      @NonNull LoaderLayout loaderLayout, @NonNull CoordinatorLayout mainContent,
      @NonNull RecyclerView rcvBanner, @NonNull RecyclerView rcvServices,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.layoutMain = layoutMain;
    this.loaderLayout = loaderLayout;
    this.mainContent = mainContent;
    this.rcvBanner = rcvBanner;
    this.rcvServices = rcvServices;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroceryServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroceryServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root rather than the parent; a
    // non-null parent still supplies layout params. Attaching is done by hand below, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_grocery_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroceryServicesBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bottom_nav;
      BottomNavigationView bottomNav = rootView.findViewById(R.id.bottom_nav);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.layout_main;
      RelativeLayout layoutMain = rootView.findViewById(R.id.layout_main);
      if (layoutMain == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast, so a root that is not a LoaderLayout throws
      // ClassCastException here, once the first two lookups have succeeded.
      LoaderLayout loaderLayout = (LoaderLayout) rootView;

      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(R.id.main_content);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.rcv_banner;
      RecyclerView rcvBanner = rootView.findViewById(R.id.rcv_banner);
      if (rcvBanner == null) {
        break missingId;
      }

      id = R.id.rcv_services;
      RecyclerView rcvServices = rootView.findViewById(R.id.rcv_services);
      if (rcvServices == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = rootView.findViewById(R.id.shimmer_layout);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new ActivityGroceryServicesBinding((LoaderLayout) rootView, bottomNav, layoutMain,
          loaderLayout, mainContent, rcvBanner, rcvServices, shimmerLayout);
    }
    // Reached only through a break, with id holding the failed lookup; for example, a missing
    // rcv_banner yields a message naming that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
