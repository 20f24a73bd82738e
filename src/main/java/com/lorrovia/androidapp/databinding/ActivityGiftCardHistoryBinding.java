/*
 * Binds the gift card history screen, whose root is a LoaderLayout holding a RecyclerView and a
 * SwipeRefreshLayout that bind finds by id. inflate builds the layout and passes its root to bind,
 * which either returns a binding with all three views or throws naming the first missing id.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class ActivityGiftCardHistoryBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final LoaderLayout ldlOrderHistoryLoader;

  @NonNull
  public final RecyclerView rcvOrderHistoryList;

  @NonNull
  public final SwipeRefreshLayout srlOrderHistoryRefresh;

  private ActivityGiftCardHistoryBinding(@NonNull LoaderLayout rootView,
      @NonNull LoaderLayout ldlOrderHistoryLoader, @NonNull RecyclerView rcvOrderHistoryList,
      @NonNull SwipeRefreshLayout srlOrderHistoryRefresh) {
    this.rootView = rootView;
    this.ldlOrderHistoryLoader = ldlOrderHistoryLoader;
    this.rcvOrderHistoryList = rcvOrderHistoryList;
    this.srlOrderHistoryRefresh = srlOrderHistoryRefresh;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftCardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters to the inflater, and attachToParent true needs a
   * non-null parent because the root is added to it by hand.
   */
  @NonNull
  public static ActivityGiftCardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gift_card_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCardHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The loader is the root view itself, cast rather than looked up, so it is the same object
      // as rootView. A root of another type fails here with a ClassCastException before any lookup
      // runs.
      LoaderLayout ldlOrderHistoryLoader = (LoaderLayout) rootView;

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

      return new ActivityGiftCardHistoryBinding((LoaderLayout) rootView, ldlOrderHistoryLoader,
          rcvOrderHistoryList, srlOrderHistoryRefresh);
    }
    // id holds whichever of the two lookups returned null. rcv_order_history_list is checked
    // first, so it is the one named when both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
