/*
 * Holds typed references to the views of the activity_points_transactions layout. Its root is a
 * LoaderLayout, and that root also fills the loader field. Callers either call inflate, which
 * inflates the layout and passes the root to bind, or pass an already inflated root straight to
 * bind. bind looks up the RecyclerView by id and throws if it is absent.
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

public final class ActivityPointsTransactionsBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root rather than searching for a child, so
   * this view can never be reported missing.
   */
  @NonNull
  public final LoaderLayout ldlPointTransactionLoader;

  @NonNull
  public final RecyclerView rcvPointTransaction;

  private ActivityPointsTransactionsBinding(@NonNull LoaderLayout rootView,
      @NonNull LoaderLayout ldlPointTransactionLoader,
      @NonNull RecyclerView rcvPointTransaction) {
    this.rootView = rootView;
    this.ldlPointTransactionLoader = ldlPointTransactionLoader;
    this.rcvPointTransaction = rcvPointTransaction;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets parent supply layout parameters, and attaching is done by
    // hand below. A null parent is therefore only allowed while attachToParent is false.
    View root = inflater.inflate(R.layout.activity_points_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsTransactionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LoaderLayout ldlPointTransactionLoader = (LoaderLayout) rootView;

      // id is assigned before the lookup so that, after the break, it still holds the id that was
      // not found.
      id = R.id.rcv_point_transaction;
      RecyclerView rcvPointTransaction = (RecyclerView) rootView.findViewById(id);
      if (rcvPointTransaction == null) {
        break missingId;
      }

      return new ActivityPointsTransactionsBinding((LoaderLayout) rootView,
          ldlPointTransactionLoader, rcvPointTransaction);
    }
    // getResourceName returns the full "package:type/entry" form, giving a message such as
    // "Missing required view with ID: com.lorrovia.androidapp:id/rcv_point_transaction".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
