/*
 * Binds the order-placed layout to typed fields: a CheckView and four text labels. Unlike the
 * bindings whose root is a LoaderLayout, this one's root is a RelativeLayout, and every field is
 * found by id. inflate builds the layout and passes its root to bind. bind checks the views in
 * order and throws at the first one that is absent.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cdflynn.android.library.checkview.CheckView;

import com.lorrovia.androidapp.R;

public final class ActivityEasyMealsOrderPlacedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckView check;

  @NonNull
  public final TextView txvMessage;

  @NonNull
  public final TextView txvOrderNumber;

  @NonNull
  public final TextView txvTotalAmount;

  @NonNull
  public final TextView txvTransactionId;

  private ActivityEasyMealsOrderPlacedBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckView check, @NonNull TextView txvMessage, @NonNull TextView txvOrderNumber,
      @NonNull TextView txvTotalAmount, @NonNull TextView txvTransactionId) {
    this.rootView = rootView;
    this.check = check;
    this.txvMessage = txvMessage;
    this.txvOrderNumber = txvOrderNumber;
    this.txvTotalAmount = txvTotalAmount;
    this.txvTransactionId = txvTransactionId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEasyMealsOrderPlacedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEasyMealsOrderPlacedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached, and the parent only shapes its layout params. The addView
    // below attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_easy_meals_order_placed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEasyMealsOrderPlacedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup saves its id before searching. A break out of this block therefore leaves id
    // naming the first missing view, which the exception after the block reports.
    missingId: {
      id = R.id.check;
      CheckView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.txv_message;
      TextView txvMessage = rootView.findViewById(id);
      if (txvMessage == null) {
        break missingId;
      }

      id = R.id.txv_order_number;
      TextView txvOrderNumber = rootView.findViewById(id);
      if (txvOrderNumber == null) {
        break missingId;
      }

      id = R.id.txv_total_amount;
      TextView txvTotalAmount = rootView.findViewById(id);
      if (txvTotalAmount == null) {
        break missingId;
      }

      id = R.id.txv_transaction_id;
      TextView txvTransactionId = rootView.findViewById(id);
      if (txvTransactionId == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so the type check comes last. A
      // root that is not a RelativeLayout throws ClassCastException here instead of the
      // missing-view exception.
      return new ActivityEasyMealsOrderPlacedBinding((RelativeLayout) rootView, check, txvMessage,
          txvOrderNumber, txvTotalAmount, txvTransactionId);
    }
    // This line is reached only through a break. If check is absent, the message names check,
    // however many of the text views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
