/*
 * Gives typed access to the activity_charity_order_success layout: a LinearLayout root with a
 * check view, a discount row, and text views for the date, message, total amount and transaction
 * ID. inflate builds the tree and hands it to bind. bind finds the six children by ID in
 * declaration order and constructs the binding only if all of them exist. Unlike the
 * LoaderLayout-rooted bindings, no field aliases the root, so it is reached only through getRoot.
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

import cdflynn.android.library.checkview.CheckView;

import com.lorrovia.androidapp.R;

public final class ActivityCharityOrderSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view type comes from the cdflynn checkview library. A view with this ID but of another
   * class fails with ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final CheckView check;

  @NonNull
  public final LinearLayout layoutDiscount;

  @NonNull
  public final TextView txvDate;

  @NonNull
  public final TextView txvSuccessMessage;

  @NonNull
  public final TextView txvTotalAmount;

  @NonNull
  public final TextView txvTransactionId;

  private ActivityCharityOrderSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull CheckView check, @NonNull LinearLayout layoutDiscount, @NonNull TextView txvDate,
      @NonNull TextView txvSuccessMessage, @NonNull TextView txvTotalAmount,
      @NonNull TextView txvTransactionId) {
    this.rootView = rootView;
    this.check = check;
    this.layoutDiscount = layoutDiscount;
    this.txvDate = txvDate;
    this.txvSuccessMessage = txvSuccessMessage;
    this.txvTotalAmount = txvTotalAmount;
    this.txvTransactionId = txvTransactionId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCharityOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCharityOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater; a true attachToParent then adds the root itself,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_charity_order_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCharityOrderSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID, so a break leaves the failing one in id. For example, a
    // missing txv_date makes the message name txv_date, even though check and layout_discount were
    // already found.
    missingId: {
      id = R.id.check;
      CheckView check = rootView.findViewById(R.id.check);
      if (check == null) {
        break missingId;
      }

      id = R.id.layout_discount;
      LinearLayout layoutDiscount = rootView.findViewById(R.id.layout_discount);
      if (layoutDiscount == null) {
        break missingId;
      }

      id = R.id.txv_date;
      TextView txvDate = rootView.findViewById(R.id.txv_date);
      if (txvDate == null) {
        break missingId;
      }

      id = R.id.txv_success_message;
      TextView txvSuccessMessage = rootView.findViewById(R.id.txv_success_message);
      if (txvSuccessMessage == null) {
        break missingId;
      }

      id = R.id.txv_total_amount;
      TextView txvTotalAmount = rootView.findViewById(R.id.txv_total_amount);
      if (txvTotalAmount == null) {
        break missingId;
      }

      id = R.id.txv_transaction_id;
      TextView txvTransactionId = rootView.findViewById(R.id.txv_transaction_id);
      if (txvTransactionId == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a root of another
      // type fails here with ClassCastException.
      return new ActivityCharityOrderSuccessBinding((LinearLayout) rootView, check, layoutDiscount,
          txvDate, txvSuccessMessage, txvTotalAmount, txvTransactionId);
    }
    // Runs only when a break leaves the block, and turns the recorded numeric ID into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
