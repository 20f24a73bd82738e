/*
 * Holds typed references to the views of the bottom_sheet_quick_meal_checkout layout so callers
 * need no lookups of their own. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each required view by ID, checks it is present and passes them all to the private
 * constructor; it can also be called on a tree inflated elsewhere. The root must be a
 * LoaderLayout, and a missing view makes bind throw with the absent ID's name.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public final class BottomSheetQuickMealCheckoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind also stores this same object in ldlCheckout.
   */
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView btnEasyConfirm;

  @NonNull
  public final SimpleDraweeView imvCardImage;

  @NonNull
  public final LinearLayout layoutAddCard;

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final LinearLayout layoutConfirmOrder;

  @NonNull
  public final LinearLayout layoutOrderPlaced;

  @NonNull
  public final LinearLayout layoutPayment;

  /**
   * Not looked up by ID: bind casts the root itself to LoaderLayout, so this field and getRoot
   * give back one view.
   */
  @NonNull
  public final LoaderLayout ldlCheckout;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final TextView orderSummary;

  @NonNull
  public final TextView paymentType;

  @NonNull
  public final RecyclerView rcvAddress;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView txvPhoneNumber;

  @NonNull
  public final TextView txvTotalPayable;

  /**
   * Private so that bind, which has already null-checked every view, is the only way to build an
   * instance.
   */
  private BottomSheetQuickMealCheckoutBinding(@NonNull LoaderLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull TextView btnEasyConfirm,
      @NonNull SimpleDraweeView imvCardImage, @NonNull LinearLayout layoutAddCard,
      @NonNull LinearLayout layoutConfirm, @NonNull LinearLayout layoutConfirmOrder,
      @NonNull LinearLayout layoutOrderPlaced, @NonNull LinearLayout layoutPayment,
      @NonNull LoaderLayout ldlCheckout, @NonNull LinearLayout llAddress,
      @NonNull TextView orderSummary, @NonNull TextView paymentType,
      @NonNull RecyclerView rcvAddress, @NonNull View shadow, @NonNull TextView tvCardName,
      @NonNull TextView txvPhoneNumber, @NonNull TextView txvTotalPayable) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnEasyConfirm = btnEasyConfirm;
    this.imvCardImage = imvCardImage;
    this.layoutAddCard = layoutAddCard;
    this.layoutConfirm = layoutConfirm;
    this.layoutConfirmOrder = layoutConfirmOrder;
    this.layoutOrderPlaced = layoutOrderPlaced;
    this.layoutPayment = layoutPayment;
    this.ldlCheckout = ldlCheckout;
    this.llAddress = llAddress;
    this.orderSummary = orderSummary;
    this.paymentType = paymentType;
    this.rcvAddress = rcvAddress;
    this.shadow = shadow;
    this.tvCardName = tvCardName;
    this.txvPhoneNumber = txvPhoneNumber;
    this.txvTotalPayable = txvTotalPayable;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static BottomSheetQuickMealCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static BottomSheetQuickMealCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, and that root is
    // what bind needs as its starting view; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_quick_meal_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order; findViewById also matches
   * rootView itself. A view with the right ID but another type fails with ClassCastException at
   * its assignment instead of reaching the null check.
   */
  @NonNull
  public static BottomSheetQuickMealCheckoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    int id;
    // id is set before each lookup so that a break leaves it naming the view not found. For
    // example, if rcv_address is absent, the block exits with id equal to R.id.rcv_address and the
    // later lookups never run.
    missingId: {
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btn_easy_confirm;
      TextView btnEasyConfirm = rootView.findViewById(id);
      if (btnEasyConfirm == null) {
        break missingId;
      }

      id = R.id.imv_card_image;
      SimpleDraweeView imvCardImage = rootView.findViewById(id);
      if (imvCardImage == null) {
        break missingId;
      }

      id = R.id.layout_add_card;
      LinearLayout layoutAddCard = rootView.findViewById(id);
      if (layoutAddCard == null) {
        break missingId;
      }

      id = R.id.layout_confirm;
      LinearLayout layoutConfirm = rootView.findViewById(id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.layout_confirm_order;
      LinearLayout layoutConfirmOrder = rootView.findViewById(id);
      if (layoutConfirmOrder == null) {
        break missingId;
      }

      id = R.id.layout_order_placed;
      LinearLayout layoutOrderPlaced = rootView.findViewById(id);
      if (layoutOrderPlaced == null) {
        break missingId;
      }

      id = R.id.layout_payment;
      LinearLayout layoutPayment = rootView.findViewById(id);
      if (layoutPayment == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LoaderLayout, but only after the eight
      // lookups above have succeeded.
      LoaderLayout ldlCheckout = (LoaderLayout) rootView;

      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.order_summary;
      TextView orderSummary = rootView.findViewById(id);
      if (orderSummary == null) {
        break missingId;
      }

      id = R.id.payment_type;
      TextView paymentType = rootView.findViewById(id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.rcv_address;
      RecyclerView rcvAddress = rootView.findViewById(id);
      if (rcvAddress == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.txv_phone_number;
      TextView txvPhoneNumber = rootView.findViewById(id);
      if (txvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txv_total_payable;
      TextView txvTotalPayable = rootView.findViewById(id);
      if (txvTotalPayable == null) {
        break missingId;
      }

      // This second cast of the root cannot fail, because the cast above already succeeded on the
      // same object.
      return new BottomSheetQuickMealCheckoutBinding((LoaderLayout) rootView, bottomSheet,
          btnEasyConfirm, imvCardImage, layoutAddCard, layoutConfirm, layoutConfirmOrder,
          layoutOrderPlaced, layoutPayment, ldlCheckout, llAddress, orderSummary, paymentType,
          rcvAddress, shadow, tvCardName, txvPhoneNumber, txvTotalPayable);
    }
    // getResourceName turns the numeric ID into a "package:id/name" string, such as one ending in
    // ":id/rcv_address", so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so a layout lacking several views reports just the first in
    // lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
