/*
 * Holds direct references to the three TextViews of the ui_points_transaction_item layout under
 * its LinearLayout root. Both inflate overloads build the tree and delegate to bind, which finds
 * txv_credit, txv_description and txv_time in that order and stops at the first one absent.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class UiPointsTransactionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvCredit;

  @NonNull
  public final TextView txvDescription;

  @NonNull
  public final TextView txvTime;

  private UiPointsTransactionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txvCredit, @NonNull TextView txvDescription, @NonNull TextView txvTime) {
    this.rootView = rootView;
    this.txvCredit = txvCredit;
    this.txvDescription = txvDescription;
    this.txvTime = txvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiPointsTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiPointsTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent without being attached. The single-argument overload
    // passes null and false, so it returns a detached root with no parent-derived params.
    View root = inflater.inflate(R.layout.ui_points_transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPointsTransactionItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.txv_credit;
      TextView txvCredit = rootView.findViewById(id);
      if (txvCredit == null) {
        break missingId;
      }

      id = R.id.txv_description;
      TextView txvDescription = rootView.findViewById(id);
      if (txvDescription == null) {
        break missingId;
      }

      id = R.id.txv_time;
      TextView txvTime = rootView.findViewById(id);
      if (txvTime == null) {
        break missingId;
      }

      return new UiPointsTransactionItemBinding((LinearLayout) rootView, txvCredit, txvDescription,
          txvTime);
    }
    // Reached only through a break, so id holds the first missing lookup. For example, with
    // txv_credit found but txv_description absent, the message names the txv_description resource
    // in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
