/*
 * Binds the fragment_food_order_list layout: bind finds a LoaderLayout, a RecyclerView and a
 * SwipeRefreshLayout under a FrameLayout root and passes them to the private constructor, so the
 * public fields are set once and never null. inflate creates the layout from the inflater and
 * routes it through bind, and getRoot returns the bound root.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class FragmentFoodOrderListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoaderLayout ldlOrderHistoryLoader;

  @NonNull
  public final RecyclerView rcvOrderHistoryList;

  /**
   * bind sets no refresh listener on this view; that is left to the code using the binding.
   */
  @NonNull
  public final SwipeRefreshLayout srlOrderHistoryRefresh;

  private FragmentFoodOrderListBinding(@NonNull FrameLayout rootView,
      @NonNull LoaderLayout ldlOrderHistoryLoader, @NonNull RecyclerView rcvOrderHistoryList,
      @NonNull SwipeRefreshLayout srlOrderHistoryRefresh) {
    this.rootView = rootView;
    this.ldlOrderHistoryLoader = ldlOrderHistoryLoader;
    this.rcvOrderHistoryList = rcvOrderHistoryList;
    this.srlOrderHistoryRefresh = srlOrderHistoryRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoodOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The ids checked in bind are shared with the gift card order list layout, yet each lookup
    // only searches this root's subtree.
    View root = inflater.inflate(R.layout.fragment_food_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodOrderListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Example: a layout with the loader and list but no srl_order_history_refresh leaves id as
    // R.id.srl_order_history_refresh when the block is left, and the message names that id.
    missingId: {
      id = R.id.ldl_order_history_loader;
      LoaderLayout ldlOrderHistoryLoader = rootView.findViewById(id);
      if (ldlOrderHistoryLoader == null) {
        break missingId;
      }

      id = R.id.rcv_order_history_list;
      RecyclerView rcvOrderHistoryList = rootView.findViewById(id);
      if (rcvOrderHistoryList == null) {
        break missingId;
      }

      id = R.id.srl_order_history_refresh;
      SwipeRefreshLayout srlOrderHistoryRefresh = rootView.findViewById(id);
      if (srlOrderHistoryRefresh == null) {
        break missingId;
      }

      return new FragmentFoodOrderListBinding((FrameLayout) rootView, ldlOrderHistoryLoader,
          rcvOrderHistoryList, srlOrderHistoryRefresh);
    }
    // The message is built from the resource name; an id these resources do not know makes
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
