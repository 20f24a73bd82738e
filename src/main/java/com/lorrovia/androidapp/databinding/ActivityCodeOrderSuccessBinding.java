/*
 * Holds typed references to the views of the activity_code_order_success layout, whose root is a
 * LinearLayout. inflate builds the tree and passes it to bind, and bind can also wrap a tree
 * created elsewhere. bind finds all ten child views by id, in the order the fields are declared.
 * At the first one that is absent, it throws a NullPointerException carrying that id's resource
 * name, so a returned binding never holds a null view.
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

public final class ActivityCodeOrderSuccessBinding implements ViewBinding {
  /**
   * The LinearLayout root; bind casts to this type only after every lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library CheckView, so the view with id check must be of that class or the lookup
   * assignment throws ClassCastException.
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
   * Private, so bind is the only way to build an instance, and it passes only non-null views.
   */
  private ActivityCodeOrderSuccessBinding(@NonNull LinearLayout rootView, @NonNull CheckView check,
      @NonNull LinearLayout layoutDiscount, @NonNull LinearLayout layoutPaid,
      @NonNull TextView txvBranchName, @NonNull TextView txvDate, @NonNull TextView txvDiscount,
      @NonNull TextView txvPaid, @NonNull TextView txvSuccessMessage,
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
  public static ActivityCodeOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attachment, leaving the root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's root, not the parent; attachment is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_code_order_success, parent, false);
    // Precondition: true requires a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeOrderSuccessBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it holds the id whose view was missing.
    int id;
    // A break from anywhere inside skips the return and reaches the error path below the block.
    missingId: {
      id = R.id.check;
      // findViewById searches the root and its descendants, returning null when nothing has this
      // id.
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

      // Reached only when all ten lookups succeeded; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ActivityCodeOrderSuccessBinding((LinearLayout) rootView, check, layoutDiscount,
          layoutPaid, txvBranchName, txvDate, txvDiscount, txvPaid, txvSuccessMessage,
          txvTotalAmount, txvTransId);
    }
    // Converts the id to its package:type/entry resource name. For example, if txv_trans_id alone
    // is absent, the message names that entry, and earlier lookups that succeeded are not
    // mentioned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
