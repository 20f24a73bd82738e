/*
 * Binds the fragment_grocery_order_list layout, whose loader has its own id
 * ldl_grocery_history_loader while the list and refresh ids match the other order list layouts.
 * bind looks up those three views under the root, casts the root to FrameLayout and hands
 * everything to the private constructor; inflate creates the layout and passes its root to bind.
 * Once built, every field is final and non-null.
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

public final class FragmentGroceryOrderListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by ldl_grocery_history_loader, so a layout carrying the ldl_order_history_loader id
   * instead fails to bind here.
   */
  @NonNull
  public final LoaderLayout ldlGroceryHistoryLoader;

  @NonNull
  public final RecyclerView rcvOrderHistoryList;

  @NonNull
  public final SwipeRefreshLayout srlOrderHistoryRefresh;

  private FragmentGroceryOrderListBinding(@NonNull FrameLayout rootView,
      @NonNull LoaderLayout ldlGroceryHistoryLoader, @NonNull RecyclerView rcvOrderHistoryList,
      @NonNull SwipeRefreshLayout srlOrderHistoryRefresh) {
    this.rootView = rootView;
    this.ldlGroceryHistoryLoader = ldlGroceryHistoryLoader;
    this.rcvOrderHistoryList = rcvOrderHistoryList;
    this.srlOrderHistoryRefresh = srlOrderHistoryRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroceryOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroceryOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_grocery_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroceryOrderListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // A missing loader ends the block at once with id still equal to this value, so the list and
      // refresh layout are not checked.
      id = R.id.ldl_grocery_history_loader;
      LoaderLayout ldlGroceryHistoryLoader = rootView.findViewById(id);
      if (ldlGroceryHistoryLoader == null) {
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

      return new FragmentGroceryOrderListBinding((FrameLayout) rootView, ldlGroceryHistoryLoader,
          rcvOrderHistoryList, srlOrderHistoryRefresh);
    }
    // Reached only through a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
