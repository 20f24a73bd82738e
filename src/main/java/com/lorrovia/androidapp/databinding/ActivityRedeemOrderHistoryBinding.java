/*
 * Holds typed references to the activity_redeem_order_history layout: its LoaderLayout root, which
 * also fills the loader field, and one RecyclerView child. inflate produces the view tree and
 * calls bind, while callers with an existing root call bind directly. bind throws if the
 * RecyclerView id cannot be found under the root.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class ActivityRedeemOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  /**
   * Points to the root itself, so it is never looked up and never reported missing.
   */
  @NonNull
  public final LoaderLayout ldlRedeemOrderHistory;

  @NonNull
  public final RecyclerView rcvMyRedeem;

  private ActivityRedeemOrderHistoryBinding(@NonNull LoaderLayout rootView,
      @NonNull LoaderLayout ldlRedeemOrderHistory, @NonNull RecyclerView rcvMyRedeem) {
    this.rootView = rootView;
    this.ldlRedeemOrderHistory = ldlRedeemOrderHistory;
    this.rcvMyRedeem = rcvMyRedeem;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. The attach happens on the next
    // line instead, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_redeem_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemOrderHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of another class throws ClassCastException here, before any child lookup runs.
      LoaderLayout ldlRedeemOrderHistory = (LoaderLayout) rootView;

      id = R.id.rcv_my_redeem;
      RecyclerView rcvMyRedeem = (RecyclerView) rootView.findViewById(id);
      if (rcvMyRedeem == null) {
        break missingId;
      }

      return new ActivityRedeemOrderHistoryBinding((LoaderLayout) rootView,
          ldlRedeemOrderHistory, rcvMyRedeem);
    }
    // Resolves the failing id to a name such as com.lorrovia.androidapp:id/rcv_my_redeem for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
