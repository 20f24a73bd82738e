/*
 * Turns the payment method bottom sheet layout, rooted at a NestedScrollView, into an object with
 * fifteen typed child fields: text views, several LinearLayout sections, a RecyclerView, a
 * RadioGroup and three RadioButtons. Both inflate overloads end in bind, which looks up each id
 * from the root in a fixed order and calls the private constructor only once all fifteen are
 * found. The fields are public and final, set once, and read directly by callers. A missing view
 * stops binding with a NullPointerException that names the first absent id.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class BottomSheetPaymentMethodBinding implements ViewBinding {
  /**
   * Declared as NestedScrollView so getRoot can return that type rather than a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView easyPointsDesc;

  @NonNull
  public final LinearLayout llAddCard;

  @NonNull
  public final LinearLayout llCardLayout;

  @NonNull
  public final LinearLayout llCardOnDelivery;

  @NonNull
  public final LinearLayout llCash;

  @NonNull
  public final LinearLayout llEasyPoints;

  @NonNull
  public final LinearLayout llOtherPayment;

  @NonNull
  public final RecyclerView rcvSavedCards;

  /**
   * The three RadioButton fields are found by their own ids from the root; bind does not check
   * that they sit inside this RadioGroup.
   */
  @NonNull
  public final RadioGroup rgPaymentMethods;

  @NonNull
  public final RadioButton rgbCashOnDelivery;

  @NonNull
  public final RadioButton rgbCcOnDelivery;

  @NonNull
  public final RadioButton rgbEasyPoints;

  /**
   * Only a plain View is required here, so any view type carrying the shadow id satisfies the
   * lookup.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView txvAddCards;

  @NonNull
  public final TextView txvPayBy;

  private BottomSheetPaymentMethodBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView easyPointsDesc, @NonNull LinearLayout llAddCard,
      @NonNull LinearLayout llCardLayout, @NonNull LinearLayout llCardOnDelivery,
      @NonNull LinearLayout llCash, @NonNull LinearLayout llEasyPoints,
      @NonNull LinearLayout llOtherPayment, @NonNull RecyclerView rcvSavedCards,
      @NonNull RadioGroup rgPaymentMethods, @NonNull RadioButton rgbCashOnDelivery,
      @NonNull RadioButton rgbCcOnDelivery, @NonNull RadioButton rgbEasyPoints,
      @NonNull View shadow, @NonNull TextView txvAddCards, @NonNull TextView txvPayBy) {
    this.rootView = rootView;
    this.easyPointsDesc = easyPointsDesc;
    this.llAddCard = llAddCard;
    this.llCardLayout = llCardLayout;
    this.llCardOnDelivery = llCardOnDelivery;
    this.llCash = llCash;
    this.llEasyPoints = llEasyPoints;
    this.llOtherPayment = llOtherPayment;
    this.rcvSavedCards = rcvSavedCards;
    this.rgPaymentMethods = rgPaymentMethods;
    this.rgbCashOnDelivery = rgbCashOnDelivery;
    this.rgbCcOnDelivery = rgbCcOnDelivery;
    this.rgbEasyPoints = rgbEasyPoints;
    this.shadow = shadow;
    this.txvAddCards = txvAddCards;
    this.txvPayBy = txvPayBy;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root has no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView below does it, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPaymentMethodBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The order of these lookups sets which id is reported: if both ll_cash and shadow are
      // absent, the message names ll_cash, because it is checked first.
      id = R.id.easy_points_desc;
      TextView easyPointsDesc = rootView.findViewById(id);
      if (easyPointsDesc == null) {
        break missingId;
      }

      id = R.id.ll_add_card;
      LinearLayout llAddCard = rootView.findViewById(id);
      if (llAddCard == null) {
        break missingId;
      }

      id = R.id.ll_card_layout;
      LinearLayout llCardLayout = rootView.findViewById(id);
      if (llCardLayout == null) {
        break missingId;
      }

      id = R.id.ll_card_on_delivery;
      LinearLayout llCardOnDelivery = rootView.findViewById(id);
      if (llCardOnDelivery == null) {
        break missingId;
      }

      id = R.id.ll_cash;
      LinearLayout llCash = rootView.findViewById(id);
      if (llCash == null) {
        break missingId;
      }

      id = R.id.ll_easy_points;
      LinearLayout llEasyPoints = rootView.findViewById(id);
      if (llEasyPoints == null) {
        break missingId;
      }

      id = R.id.ll_other_payment;
      LinearLayout llOtherPayment = rootView.findViewById(id);
      if (llOtherPayment == null) {
        break missingId;
      }

      id = R.id.rcv_saved_cards;
      RecyclerView rcvSavedCards = rootView.findViewById(id);
      if (rcvSavedCards == null) {
        break missingId;
      }

      id = R.id.rg_payment_methods;
      RadioGroup rgPaymentMethods = rootView.findViewById(id);
      if (rgPaymentMethods == null) {
        break missingId;
      }

      // Each check breaks out before the next id is assigned, so id always holds the id whose
      // lookup just returned null.
      id = R.id.rgb_cash_on_delivery;
      RadioButton rgbCashOnDelivery = rootView.findViewById(id);
      if (rgbCashOnDelivery == null) {
        break missingId;
      }

      id = R.id.rgb_cc_on_delivery;
      RadioButton rgbCcOnDelivery = rootView.findViewById(id);
      if (rgbCcOnDelivery == null) {
        break missingId;
      }

      id = R.id.rgb_easy_points;
      RadioButton rgbEasyPoints = rootView.findViewById(id);
      if (rgbEasyPoints == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.txv_add_cards;
      TextView txvAddCards = rootView.findViewById(id);
      if (txvAddCards == null) {
        break missingId;
      }

      id = R.id.txv_pay_by;
      TextView txvPayBy = rootView.findViewById(id);
      if (txvPayBy == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only after all fifteen lookups pass; a root of
      // another type throws ClassCastException rather than the missing-view exception.
      return new BottomSheetPaymentMethodBinding((NestedScrollView) rootView, easyPointsDesc,
          llAddCard, llCardLayout, llCardOnDelivery, llCash, llEasyPoints, llOtherPayment,
          rcvSavedCards, rgPaymentMethods, rgbCashOnDelivery, rgbCcOnDelivery, rgbEasyPoints,
          shadow, txvAddCards, txvPayBy);
    }
    // getResourceName gives the id's full package:type/entry name, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
