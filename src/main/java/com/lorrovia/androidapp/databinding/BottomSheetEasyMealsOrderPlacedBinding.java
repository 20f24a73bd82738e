/*
 * Binds the bottom_sheet_easy_meals_order_placed tree to seven typed public fields: six children
 * found by id and the root itself. inflate creates the view and calls bind. bind finds each child
 * by id in field order and passes them to the private constructor, throwing NullPointerException
 * with the resource name of the first missing id. The root must be a LoaderLayout; it is stored as
 * rootView and exposed again as ldlRedeemCodes.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cdflynn.android.library.checkview.CheckView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class BottomSheetEasyMealsOrderPlacedBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final CheckView check;

  /**
   * The root view cast to LoaderLayout, identical to what getRoot returns.
   */
  @NonNull
  public final LoaderLayout ldlRedeemCodes;

  @NonNull
  public final TextView txvAmountPaid;

  @NonNull
  public final TextView txvContinue;

  @NonNull
  public final TextView txvOrderNumber;

  @NonNull
  public final TextView txvSuccessMessage;

  @NonNull
  public final TextView txvTransId;

  private BottomSheetEasyMealsOrderPlacedBinding(@NonNull LoaderLayout rootView,
      @NonNull CheckView check, @NonNull LoaderLayout ldlRedeemCodes,
      @NonNull TextView txvAmountPaid, @NonNull TextView txvContinue,
      @NonNull TextView txvOrderNumber, @NonNull TextView txvSuccessMessage,
      @NonNull TextView txvTransId) {
    this.rootView = rootView;
    this.check = check;
    this.ldlRedeemCodes = ldlRedeemCodes;
    this.txvAmountPaid = txvAmountPaid;
    this.txvContinue = txvContinue;
    this.txvOrderNumber = txvOrderNumber;
    this.txvSuccessMessage = txvSuccessMessage;
    this.txvTransId = txvTransId;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root keeps no container layout params.
   */
  @NonNull
  public static BottomSheetEasyMealsOrderPlacedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEasyMealsOrderPlacedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so attaching depends only on the check below; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_easy_meals_order_placed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEasyMealsOrderPlacedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a break leaves it holding the missing view's id; if
    // txv_continue and txv_trans_id are both absent, txv_continue is reported because it is
    // searched first.
    missingId: {
      id = R.id.check;
      CheckView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LoaderLayout; this runs after check is
      // found and before the five text views are searched.
      LoaderLayout ldlRedeemCodes = (LoaderLayout) rootView;

      id = R.id.txv_amount_paid;
      TextView txvAmountPaid = rootView.findViewById(id);
      if (txvAmountPaid == null) {
        break missingId;
      }

      id = R.id.txv_continue;
      TextView txvContinue = rootView.findViewById(id);
      if (txvContinue == null) {
        break missingId;
      }

      id = R.id.txv_order_number;
      TextView txvOrderNumber = rootView.findViewById(id);
      if (txvOrderNumber == null) {
        break missingId;
      }

      id = R.id.txv_success_message;
      TextView txvSuccessMessage = rootView.findViewById(id);
      if (txvSuccessMessage == null) {
        break missingId;
      }

      id = R.id.txv_trans_id;
      TextView txvTransId = rootView.findViewById(id);
      if (txvTransId == null) {
        break missingId;
      }

      // Reached only when all six id searches succeeded; the root is passed twice, as rootView and
      // as ldlRedeemCodes.
      return new BottomSheetEasyMealsOrderPlacedBinding((LoaderLayout) rootView, check,
          ldlRedeemCodes, txvAmountPaid, txvContinue, txvOrderNumber, txvSuccessMessage, txvTransId);
    }
    // getResourceName yields package:id/entry, for example a name ending in id/txv_order_number,
    // which becomes the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
