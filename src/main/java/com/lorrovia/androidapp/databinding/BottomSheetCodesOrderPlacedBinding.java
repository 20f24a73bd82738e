/*
 * Holds typed references to the required views of the bottom_sheet_codes_order_placed tree:
 * inflate builds the tree and passes it to bind, which looks up each child by id and feeds them to
 * the private constructor. A missing id makes bind throw NullPointerException naming it. The root
 * must be a LoaderLayout, and it is also exposed as ldlRedeemCodes.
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

public final class BottomSheetCodesOrderPlacedBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final CheckView check;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LoaderLayout ldlRedeemCodes;

  @NonNull
  public final TextView txvAmountPaid;

  @NonNull
  public final TextView txvTransId;

  private BottomSheetCodesOrderPlacedBinding(@NonNull LoaderLayout rootView,
      @NonNull CheckView check, @NonNull LoaderLayout ldlRedeemCodes,
      @NonNull TextView txvAmountPaid, @NonNull TextView txvTransId) {
    this.rootView = rootView;
    this.check = check;
    this.ldlRedeemCodes = ldlRedeemCodes;
    this.txvAmountPaid = txvAmountPaid;
    this.txvTransId = txvTransId;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCodesOrderPlacedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached and then added with addView only when attachToParent is
   * true, which then needs a non-null parent.
   */
  @NonNull
  public static BottomSheetCodesOrderPlacedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_codes_order_placed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCodesOrderPlacedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it holds the id of the first view not found,
    // in the order check, txv_amount_paid, txv_trans_id.
    missingId: {
      id = R.id.check;
      CheckView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LoaderLayout; this happens after check is
      // found but before the text views are searched.
      LoaderLayout ldlRedeemCodes = (LoaderLayout) rootView;

      id = R.id.txv_amount_paid;
      TextView txvAmountPaid = rootView.findViewById(id);
      if (txvAmountPaid == null) {
        break missingId;
      }

      id = R.id.txv_trans_id;
      TextView txvTransId = rootView.findViewById(id);
      if (txvTransId == null) {
        break missingId;
      }

      return new BottomSheetCodesOrderPlacedBinding((LoaderLayout) rootView, check, ldlRedeemCodes,
          txvAmountPaid, txvTransId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
