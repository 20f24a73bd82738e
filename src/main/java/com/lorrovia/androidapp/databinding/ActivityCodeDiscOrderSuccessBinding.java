/*
 * Binds the activity_code_disc_order_success layout, whose root is a plain LinearLayout, to final
 * fields for its CheckView, two LinearLayouts and seven TextViews. inflate creates the tree and
 * hands it to bind. bind looks up the ten children in field order and constructs the binding only
 * if all are present; otherwise it throws, naming the first missing id. Unlike the checkout and
 * buy1get1 bindings, no field is the root itself, and the root cast happens only at the end.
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

public final class ActivityCodeDiscOrderSuccessBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot; no public field refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view type from an external checkview library; bind only fetches it and leaves its state
   * unchanged.
   */
  @NonNull
  public final CheckView check;

  @NonNull
  public final LinearLayout layoutDiscount;

  @NonNull
  public final LinearLayout layoutPaid;

  @NonNull
  public final TextView txvBranchName;

  @NonNull
  public final TextView txvDate;

  @NonNull
  public final TextView txvDiscount;

  @NonNull
  public final TextView txvPaid;

  @NonNull
  public final TextView txvSuccessMessage;

  @NonNull
  public final TextView txvTotalAmount;

  @NonNull
  public final TextView txvTransId;

  /**
   * Private, so bind is the only caller, and it calls it only when every lookup is non-null. The
   * TextView parameters share one type, so a swapped argument would still compile.
   */
  private ActivityCodeDiscOrderSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull CheckView check, @NonNull LinearLayout layoutDiscount,
      @NonNull LinearLayout layoutPaid, @NonNull TextView txvBranchName, @NonNull TextView txvDate,
      @NonNull TextView txvDiscount, @NonNull TextView txvPaid, @NonNull TextView txvSuccessMessage,
      @NonNull TextView txvTotalAmount, @NonNull TextView txvTransId) {
    this.rootView = rootView;
    this.check = check;
    this.layoutDiscount = layoutDiscount;
    this.layoutPaid = layoutPaid;
    this.txvBranchName = txvBranchName;
    this.txvDate = txvDate;
    this.txvDiscount = txvDiscount;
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

  @NonNull
  public static ActivityCodeDiscOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeDiscOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the root is added to the parent only by the code below,
    // and only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.activity_code_disc_order_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeDiscOrderSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id naming it. For example, if txv_date is missing,
    // check, layout_discount, layout_paid and txv_branch_name are found first, and the error
    // reports txv_date.
    missingId: {
      id = R.id.check;
      CheckView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.layout_discount;
      LinearLayout layoutDiscount = rootView.findViewById(id);
      if (layoutDiscount == null) {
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

      id = R.id.txv_discount;
      TextView txvDiscount = rootView.findViewById(id);
      if (txvDiscount == null) {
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

      // The root is cast to LinearLayout only after all ten lookups succeed. A tree of another
      // root type that has every id therefore fails here with ClassCastException, not with the
      // missing-view error.
      return new ActivityCodeDiscOrderSuccessBinding((LinearLayout) rootView, check, layoutDiscount,
          layoutPaid, txvBranchName, txvDate, txvDiscount, txvPaid, txvSuccessMessage,
          txvTotalAmount, txvTransId);
    }
    // Resolves the id left by the failed lookup into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
