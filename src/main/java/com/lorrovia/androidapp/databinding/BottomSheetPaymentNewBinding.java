/*
 * Turns the new payment bottom sheet layout into an object with five typed child fields, among
 * them a MaterialButton and a saved-cards RecyclerView. Both inflate overloads hand the view to
 * bind. bind finds each id from the root in order and builds the instance only if every lookup
 * succeeds; otherwise it throws, naming the missing view.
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
import com.google.android.material.button.MaterialButton;

public final class BottomSheetPaymentNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final LinearLayout llAddCard;

  @NonNull
  public final RecyclerView rcvSavedCards;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView txvAddCards;

  private BottomSheetPaymentNewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull LinearLayout llAddCard,
      @NonNull RecyclerView rcvSavedCards, @NonNull View shadow, @NonNull TextView txvAddCards) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.llAddCard = llAddCard;
    this.rcvSavedCards = rcvSavedCards;
    this.shadow = shadow;
    this.txvAddCards = txvAddCards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPaymentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPaymentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_payment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPaymentNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // If btn_confirm and shadow are both absent, the message names btn_confirm, since it is looked
    // up first.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ll_add_card;
      LinearLayout llAddCard = rootView.findViewById(id);
      if (llAddCard == null) {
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

      // This is the only way an instance is built; the LinearLayout cast runs after all five
      // lookups, so a different root type throws ClassCastException.
      return new BottomSheetPaymentNewBinding((LinearLayout) rootView, btnConfirm, llAddCard,
          rcvSavedCards, shadow, txvAddCards);
    }
    // The failing int id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
