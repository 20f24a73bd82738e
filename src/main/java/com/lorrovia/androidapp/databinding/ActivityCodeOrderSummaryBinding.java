/*
 * Holds the views of the code order summary layout as typed, final fields, so callers read fields
 * instead of looking views up by id. A caller gets an instance from inflate, which inflates the
 * layout, optionally attaches it to a parent and passes the root to bind, or by handing an already
 * inflated root straight to bind. bind checks each required child in a fixed order and throws on
 * the first absent one, so a returned binding holds every view. The root must be a LoaderLayout,
 * and that one object is exposed both through getRoot and through ldlCodeSummary.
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
import com.lorrovia.androidapp.core.LoaderLayout;

public final class ActivityCodeOrderSummaryBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind fills it with the very view it was given.
   */
  @NonNull
  private final LoaderLayout rootView;

  /**
   * Points at the same LoaderLayout as rootView, not at a child, because bind casts the root
   * itself instead of looking up an id.
   */
  @NonNull
  public final LoaderLayout ldlCodeSummary;

  @NonNull
  public final LinearLayout llGiftCardDetails;

  @NonNull
  public final TextView txvCodeId;

  @NonNull
  public final TextView txvCodePrice;

  @NonNull
  public final TextView txvCodeQuantity;

  @NonNull
  public final TextView txvDate;

  @NonNull
  public final TextView txvDeliveryFee;

  @NonNull
  public final TextView txvPaidMethod;

  @NonNull
  public final TextView txvPhoneNumber;

  @NonNull
  public final TextView txvRestaurantName;

  @NonNull
  public final TextView txvSubTotal;

  @NonNull
  public final TextView txvTotalAmount;

  @NonNull
  public final TextView txvTotalDiscount;

  @NonNull
  public final TextView txvTransactionId;

  /**
   * Private so instances only come from bind, which passes no argument until it has checked it for
   * null.
   */
  private ActivityCodeOrderSummaryBinding(@NonNull LoaderLayout rootView,
      @NonNull LoaderLayout ldlCodeSummary, @NonNull LinearLayout llGiftCardDetails,
      @NonNull TextView txvCodeId, @NonNull TextView txvCodePrice, @NonNull TextView txvCodeQuantity,
      @NonNull TextView txvDate, @NonNull TextView txvDeliveryFee, @NonNull TextView txvPaidMethod,
      @NonNull TextView txvPhoneNumber, @NonNull TextView txvRestaurantName,
      @NonNull TextView txvSubTotal, @NonNull TextView txvTotalAmount,
      @NonNull TextView txvTotalDiscount, @NonNull TextView txvTransactionId) {
    this.rootView = rootView;
    this.ldlCodeSummary = ldlCodeSummary;
    this.llGiftCardDetails = llGiftCardDetails;
    this.txvCodeId = txvCodeId;
    this.txvCodePrice = txvCodePrice;
    this.txvCodeQuantity = txvCodeQuantity;
    this.txvDate = txvDate;
    this.txvDeliveryFee = txvDeliveryFee;
    this.txvPaidMethod = txvPaidMethod;
    this.txvPhoneNumber = txvPhoneNumber;
    this.txvRestaurantName = txvRestaurantName;
    this.txvSubTotal = txvSubTotal;
    this.txvTotalAmount = txvTotalAmount;
    this.txvTotalDiscount = txvTotalDiscount;
    this.txvTransactionId = txvTransactionId;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached tree: no parent is given, so the inflater has no parent to build
   * layout params from and the root is not added anywhere.
   */
  @NonNull
  public static ActivityCodeOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root with the parent's layout
    // params while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_code_order_summary, parent, false);
    // With attachToParent true the parent must be non-null; a null parent makes the addView call
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LoaderLayout fails with ClassCastException at the first cast, before any
   * id is checked; a child found under an id but of another class fails the same way at its
   * assignment.
   */
  @NonNull
  public static ActivityCodeOrderSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LoaderLayout ldlCodeSummary = (LoaderLayout) rootView;

    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Each lookup that returns null jumps past the return to the error code; for example, if
    // txv_date is absent, the four earlier lookups succeed, id stays at R.id.txv_date and the
    // thrown message ends with that id's resource name.
    missingId: {
      id = R.id.ll_gift_card_details;
      LinearLayout llGiftCardDetails = rootView.findViewById(id);
      if (llGiftCardDetails == null) {
        break missingId;
      }

      id = R.id.txv_code_id;
      TextView txvCodeId = rootView.findViewById(id);
      if (txvCodeId == null) {
        break missingId;
      }

      id = R.id.txv_code_price;
      TextView txvCodePrice = rootView.findViewById(id);
      if (txvCodePrice == null) {
        break missingId;
      }

      id = R.id.txv_code_quantity;
      TextView txvCodeQuantity = rootView.findViewById(id);
      if (txvCodeQuantity == null) {
        break missingId;
      }

      id = R.id.txv_date;
      TextView txvDate = rootView.findViewById(id);
      if (txvDate == null) {
        break missingId;
      }

      id = R.id.txv_delivery_fee;
      TextView txvDeliveryFee = rootView.findViewById(id);
      if (txvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.txv_paid_method;
      TextView txvPaidMethod = rootView.findViewById(id);
      if (txvPaidMethod == null) {
        break missingId;
      }

      id = R.id.txv_phone_number;
      TextView txvPhoneNumber = rootView.findViewById(id);
      if (txvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txv_restaurant_name;
      TextView txvRestaurantName = rootView.findViewById(id);
      if (txvRestaurantName == null) {
        break missingId;
      }

      id = R.id.txv_sub_total;
      TextView txvSubTotal = rootView.findViewById(id);
      if (txvSubTotal == null) {
        break missingId;
      }

      id = R.id.txv_total_amount;
      TextView txvTotalAmount = rootView.findViewById(id);
      if (txvTotalAmount == null) {
        break missingId;
      }

      id = R.id.txv_total_discount;
      TextView txvTotalDiscount = rootView.findViewById(id);
      if (txvTotalDiscount == null) {
        break missingId;
      }

      id = R.id.txv_transaction_id;
      TextView txvTransactionId = rootView.findViewById(id);
      if (txvTransactionId == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; rootView is cast again and passed
      // as both the root and ldlCodeSummary.
      return new ActivityCodeOrderSummaryBinding((LoaderLayout) rootView, ldlCodeSummary,
          llGiftCardDetails, txvCodeId, txvCodePrice, txvCodeQuantity, txvDate, txvDeliveryFee,
          txvPaidMethod, txvPhoneNumber, txvRestaurantName, txvSubTotal, txvTotalAmount,
          txvTotalDiscount, txvTransactionId);
    }
    // getResourceName gives the full "package:id/entry" form, so the message names the exact
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
