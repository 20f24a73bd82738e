/*
 * Turns the payment bottom sheet layout, rooted at a LinearLayout, into an object with typed
 * fields for its six required children. Each inflate overload hands the new view to bind. bind
 * searches the view by id in a fixed order and calls the private constructor only once every
 * lookup succeeds. Otherwise it throws, naming the first id it could not find.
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

public final class BottomSheetPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddCard;

  @NonNull
  public final LinearLayout llCardLayout;

  @NonNull
  public final RecyclerView rcvSavedCards;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView txvAddCards;

  @NonNull
  public final TextView txvManageCard;

  private BottomSheetPaymentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAddCard,
      @NonNull LinearLayout llCardLayout, @NonNull RecyclerView rcvSavedCards, @NonNull View shadow,
      @NonNull TextView txvAddCards, @NonNull TextView txvManageCard) {
    this.rootView = rootView;
    this.llAddCard = llAddCard;
    this.llCardLayout = llCardLayout;
    this.rcvSavedCards = rcvSavedCards;
    this.shadow = shadow;
    this.txvAddCards = txvAddCards;
    this.txvManageCard = txvManageCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent: the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, never by the inflater; passing attachToParent as true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // The search order decides which id is reported: if ll_card_layout and shadow are both absent,
    // the message names ll_card_layout, because it is checked first.
    missingId: {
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

      id = R.id.rcv_saved_cards;
      RecyclerView rcvSavedCards = rootView.findViewById(id);
      if (rcvSavedCards == null) {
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

      id = R.id.txv_manage_card;
      TextView txvManageCard = rootView.findViewById(id);
      if (txvManageCard == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only after all six views are found, so a root of another
      // type shows up as ClassCastException.
      return new BottomSheetPaymentBinding((LinearLayout) rootView, llAddCard, llCardLayout,
          rcvSavedCards, shadow, txvAddCards, txvManageCard);
    }
    // The int id is turned into its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
