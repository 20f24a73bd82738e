/*
 * Binds the ui_confirmation_layout screen: a ScrollView holding a CheckView, several LinearLayout
 * sections, an AppCompatButton and the TextViews for order and transaction values. inflate creates
 * the tree, and bind resolves each of the sixteen required children by id, in the order the fields
 * are declared, before the private constructor stores them. The fields are final and never null
 * after bind, so callers can set text or listeners on any of them without checks. A layout that
 * lacks any of these ids cannot be bound.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import cdflynn.android.library.checkview.CheckView;

import com.lorrovia.androidapp.R;

public final class UiConfirmationLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as CheckView from an imported library, so the view under the check id must be of that
   * class.
   */
  @NonNull
  public final CheckView check;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutFeedback;

  @NonNull
  public final LinearLayout layoutGroceryList;

  @NonNull
  public final LinearLayout layoutOrderDetails;

  @NonNull
  public final LinearLayout layoutRef;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final TextView orderAmount;

  /**
   * This is the only button among the bound views. bind types it as AppCompatButton, so the
   * layout's view with id order_details must be one.
   */
  @NonNull
  public final AppCompatButton orderDetails;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView paymentType;

  @NonNull
  public final TextView refNo;

  @NonNull
  public final TextView txvMessageNew;

  @NonNull
  public final TextView txvTransactionDate;

  @NonNull
  public final TextView txvTransactionId;

  @NonNull
  public final TextView txvTransactionType;

  /**
   * The parameter order must match the argument order in bind. Most parameters share the types
   * LinearLayout or TextView, so a swap would still compile but would bind the wrong views.
   */
  private UiConfirmationLayoutBinding(@NonNull ScrollView rootView, @NonNull CheckView check,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutFeedback,
      @NonNull LinearLayout layoutGroceryList, @NonNull LinearLayout layoutOrderDetails,
      @NonNull LinearLayout layoutRef, @NonNull LinearLayout layoutShare,
      @NonNull TextView orderAmount, @NonNull AppCompatButton orderDetails,
      @NonNull TextView orderNo, @NonNull TextView paymentType, @NonNull TextView refNo,
      @NonNull TextView txvMessageNew, @NonNull TextView txvTransactionDate,
      @NonNull TextView txvTransactionId, @NonNull TextView txvTransactionType) {
    this.rootView = rootView;
    this.check = check;
    this.layoutBottom = layoutBottom;
    this.layoutFeedback = layoutFeedback;
    this.layoutGroceryList = layoutGroceryList;
    this.layoutOrderDetails = layoutOrderDetails;
    this.layoutRef = layoutRef;
    this.layoutShare = layoutShare;
    this.orderAmount = orderAmount;
    this.orderDetails = orderDetails;
    this.orderNo = orderNo;
    this.paymentType = paymentType;
    this.refNo = refNo;
    this.txvMessageNew = txvMessageNew;
    this.txvTransactionDate = txvTransactionDate;
    this.txvTransactionId = txvTransactionId;
    this.txvTransactionType = txvTransactionType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call. With true, it would return parent instead of the
    // inflated ScrollView, and bind would then look up children in, and cast, the wrong view.
    View root = inflater.inflate(R.layout.ui_confirmation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiConfirmationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so when a break leaves the block, id holds
      // exactly the id that returned null. Across the sixteen steps, only the first missing one is
      // reported.
      id = R.id.check;
      CheckView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      LinearLayout layoutFeedback = rootView.findViewById(id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layout_grocery_list;
      LinearLayout layoutGroceryList = rootView.findViewById(id);
      if (layoutGroceryList == null) {
        break missingId;
      }

      id = R.id.layout_order_details;
      LinearLayout layoutOrderDetails = rootView.findViewById(id);
      if (layoutOrderDetails == null) {
        break missingId;
      }

      id = R.id.layout_ref;
      LinearLayout layoutRef = rootView.findViewById(id);
      if (layoutRef == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = rootView.findViewById(id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.order_amount;
      TextView orderAmount = rootView.findViewById(id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.order_details;
      // findViewById is generic, so a view of the wrong class under this id fails with
      // ClassCastException, not with the missing-view message.
      AppCompatButton orderDetails = rootView.findViewById(id);
      if (orderDetails == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = rootView.findViewById(id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.payment_type;
      TextView paymentType = rootView.findViewById(id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.ref_no;
      TextView refNo = rootView.findViewById(id);
      if (refNo == null) {
        break missingId;
      }

      id = R.id.txv_message_new;
      TextView txvMessageNew = rootView.findViewById(id);
      if (txvMessageNew == null) {
        break missingId;
      }

      id = R.id.txv_transaction_date;
      TextView txvTransactionDate = rootView.findViewById(id);
      if (txvTransactionDate == null) {
        break missingId;
      }

      id = R.id.txv_transaction_id;
      TextView txvTransactionId = rootView.findViewById(id);
      if (txvTransactionId == null) {
        break missingId;
      }

      id = R.id.txv_transaction_type;
      TextView txvTransactionType = rootView.findViewById(id);
      if (txvTransactionType == null) {
        break missingId;
      }

      // The cast to ScrollView comes last, so a missing child is reported before a wrong root type
      // would be.
      return new UiConfirmationLayoutBinding((ScrollView) rootView, check, layoutBottom,
          layoutFeedback, layoutGroceryList, layoutOrderDetails, layoutRef, layoutShare,
          orderAmount, orderDetails, orderNo, paymentType, refNo, txvMessageNew,
          txvTransactionDate, txvTransactionId, txvTransactionType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads, for example, "Missing required view with ID:
    // com.lorrovia.androidapp:id/ref_no".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
