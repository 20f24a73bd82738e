/*
 * Binds the order-success layout named for BOGO codes: a LinearLayout root holding a CheckView, a
 * paid row and several text views. inflate creates the tree, and bind then finds each child by id
 * in declaration order. The first absent id ends the lookups with a NullPointerException naming
 * it. Unlike the two screens above, no field repeats the root, so getRoot is the only way to reach
 * the top LinearLayout.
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

public final class ActivityCodeBOGOOrderSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckView check;

  @NonNull
  public final LinearLayout layoutPaid;

  @NonNull
  public final TextView txvBranchName;

  @NonNull
  public final TextView txvDate;

  @NonNull
  public final TextView txvFreeDishAmount;

  @NonNull
  public final TextView txvPaid;

  @NonNull
  public final TextView txvSuccessMessage;

  @NonNull
  public final TextView txvTotalAmount;

  @NonNull
  public final TextView txvTransId;

  /**
   * Private, so bind is the sole caller. It passes only views that passed their null checks.
   */
  private ActivityCodeBOGOOrderSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull CheckView check, @NonNull LinearLayout layoutPaid, @NonNull TextView txvBranchName,
      @NonNull TextView txvDate, @NonNull TextView txvFreeDishAmount, @NonNull TextView txvPaid,
      @NonNull TextView txvSuccessMessage, @NonNull TextView txvTotalAmount,
      @NonNull TextView txvTransId) {
    this.rootView = rootView;
    this.check = check;
    this.layoutPaid = layoutPaid;
    this.txvBranchName = txvBranchName;
    this.txvDate = txvDate;
    this.txvFreeDishAmount = txvFreeDishAmount;
    this.txvPaid = txvPaid;
    this.txvSuccessMessage = txvSuccessMessage;
    this.txvTotalAmount = txvTotalAmount;
    this.txvTransId = txvTransId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout params are applied and the root is left detached.
   */
  @NonNull
  public static ActivityCodeBOGOOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeBOGOOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. A true attachToParent is handled below by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_code_b_o_g_o_order_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root after any attach, so the returned fields are the views now inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCodeBOGOOrderSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // check is looked up first, so if several views are absent, the message names check before
      // any text view.
      id = R.id.check;
      CheckView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.layout_paid;
      LinearLayout layoutPaid = rootView.findViewById(id);
      if (layoutPaid == null) {
        break missingId;
      }

      id = R.id.txv_branch_name;
      TextView txvBranchName = rootView.findViewById(id);
      if (txvBranchName == null) {
        break missingId;
      }

      id = R.id.txv_date;
      TextView txvDate = rootView.findViewById(id);
      if (txvDate == null) {
        break missingId;
      }

      id = R.id.txv_free_dish_amount;
      TextView txvFreeDishAmount = rootView.findViewById(id);
      if (txvFreeDishAmount == null) {
        break missingId;
      }

      id = R.id.txv_paid;
      TextView txvPaid = rootView.findViewById(id);
      if (txvPaid == null) {
        break missingId;
      }

      id = R.id.txv_success_message;
      TextView txvSuccessMessage = rootView.findViewById(id);
      if (txvSuccessMessage == null) {
        break missingId;
      }

      id = R.id.txv_total_amount;
      TextView txvTotalAmount = rootView.findViewById(id);
      if (txvTotalAmount == null) {
        break missingId;
      }

      id = R.id.txv_trans_id;
      TextView txvTransId = rootView.findViewById(id);
      if (txvTransId == null) {
        break missingId;
      }

      // The root cast sits in the return, so a root that is not a LinearLayout raises a
      // ClassCastException only after all nine lookups succeed.
      return new ActivityCodeBOGOOrderSuccessBinding((LinearLayout) rootView, check, layoutPaid,
          txvBranchName, txvDate, txvFreeDishAmount, txvPaid, txvSuccessMessage, txvTotalAmount,
          txvTransId);
    }
    // id still holds the lookup that broke out of the block. For example, R.id.txv_trans_id
    // appears as "com.lorrovia.androidapp:id/txv_trans_id" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore receive either a fully populated binding or this exception, never a
    // binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
