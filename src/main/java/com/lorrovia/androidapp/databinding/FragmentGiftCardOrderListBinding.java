/*
 * Binds the fragment_gift_card_order_list layout with the same field names and ids as the food
 * order list binding, differing only in the layout it inflates. bind finds a LoaderLayout, a
 * RecyclerView and a SwipeRefreshLayout under the root, casts the root to FrameLayout and stores
 * all four; inflate builds the layout and delegates to bind.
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

public final class FragmentGiftCardOrderListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoaderLayout ldlOrderHistoryLoader;

  @NonNull
  public final RecyclerView rcvOrderHistoryList;

  @NonNull
  public final SwipeRefreshLayout srlOrderHistoryRefresh;

  private FragmentGiftCardOrderListBinding(@NonNull FrameLayout rootView,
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
  public static FragmentGiftCardOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftCardOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for the root's layout params here; whether the root joins the parent
    // is decided by the flag check that follows.
    View root = inflater.inflate(R.layout.fragment_gift_card_order_list, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftCardOrderListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run loader, list, then refresh layout; the first one not found sets the id that the
    // error names.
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

      // All three children exist by this point; the remaining way to fail is a root that is not a
      // FrameLayout.
      return new FragmentGiftCardOrderListBinding((FrameLayout) rootView, ldlOrderHistoryLoader,
          rcvOrderHistoryList, srlOrderHistoryRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
