/*
 * Binds the activity_grocery_listing layout, whose root is a RelativeLayout. inflate inflates the
 * layout detached and passes it to bind, which looks up six views by id and hands them to the
 * private constructor. One of these is a LoaderLayout, which here is a descendant found by id
 * rather than the root. The first id not found ends binding with a NullPointerException that names
 * it.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityGroceryListingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  /**
   * Looked up by ldl_home_loader, so it is a view inside the tree, never the root itself.
   */
  @NonNull
  public final LoaderLayout ldlHomeLoader;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView rcvHomeGrocery;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout srlGroceryListRefresh;

  private ActivityGroceryListingBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull LoaderLayout ldlHomeLoader,
      @NonNull CoordinatorLayout mainContent, @NonNull RecyclerView rcvHomeGrocery,
      @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull SwipeRefreshLayout srlGroceryListRefresh) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.ldlHomeLoader = ldlHomeLoader;
    this.mainContent = mainContent;
    this.rcvHomeGrocery = rcvHomeGrocery;
    this.shimmerLayout = shimmerLayout;
    this.srlGroceryListRefresh = srlGroceryListRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroceryListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same attach rule as the single-argument overload's target: the layout is inflated detached,
   * then added to parent only if attachToParent is true. In that case parent must be non-null.
   */
  @NonNull
  public static ActivityGroceryListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_grocery_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroceryListingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Checks run bottom_nav, ldl_home_loader, main_content, rcv_home_grocery, shimmer_layout,
    // srl_grocery_list_refresh. id holds the last one tried, so the message names the earliest
    // missing view in that order.
    missingId: {
      id = R.id.bottom_nav;
      BottomNavigationView bottomNav = rootView.findViewById(id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.ldl_home_loader;
      LoaderLayout ldlHomeLoader = rootView.findViewById(id);
      if (ldlHomeLoader == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.rcv_home_grocery;
      RecyclerView rcvHomeGrocery = rootView.findViewById(id);
      if (rcvHomeGrocery == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.srl_grocery_list_refresh;
      SwipeRefreshLayout srlGroceryListRefresh = rootView.findViewById(id);
      if (srlGroceryListRefresh == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup succeeds. A root of another
      // type therefore fails here with ClassCastException, after all the lookups have run.
      return new ActivityGroceryListingBinding((RelativeLayout) rootView, bottomNav, ldlHomeLoader,
          mainContent, rcvHomeGrocery, shimmerLayout, srlGroceryListRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
