/*
 * Binds the ui_code_order_item layout: a LinearLayout root holding an inner LinearLayout and seven
 * TextViews for item, price, quantity and gift details. Both inflate overloads inflate the layout
 * unattached and hand the root to bind. bind looks up all eight children in a fixed order and
 * constructs the binding only when each lookup returned a view. Otherwise it throws a
 * NullPointerException naming the first missing id. The fields are public and final, so callers
 * read the views directly, and each binding keeps the same views.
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

public final class UiCodeOrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container for the gift text views, held as its own field so callers can act on the group as a
   * whole.
   */
  @NonNull
  public final LinearLayout llGiftCardDetails;

  @NonNull
  public final TextView txvGiftMessage;

  @NonNull
  public final TextView txvGiftPersonEmail;

  @NonNull
  public final TextView txvGiftPersonMobile;

  @NonNull
  public final TextView txvGiftPersonName;

  @NonNull
  public final TextView txvItemPrice;

  @NonNull
  public final TextView txvItemQuantity;

  @NonNull
  public final TextView txvResName;

  private UiCodeOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGiftCardDetails, @NonNull TextView txvGiftMessage,
      @NonNull TextView txvGiftPersonEmail, @NonNull TextView txvGiftPersonMobile,
      @NonNull TextView txvGiftPersonName, @NonNull TextView txvItemPrice,
      @NonNull TextView txvItemQuantity, @NonNull TextView txvResName) {
    this.rootView = rootView;
    this.llGiftCardDetails = llGiftCardDetails;
    this.txvGiftMessage = txvGiftMessage;
    this.txvGiftPersonEmail = txvGiftPersonEmail;
    this.txvGiftPersonMobile = txvGiftPersonMobile;
    this.txvGiftPersonName = txvGiftPersonName;
    this.txvItemPrice = txvItemPrice;
    this.txvItemQuantity = txvItemQuantity;
    this.txvResName = txvResName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCodeOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCodeOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than the parent. That
    // root is the view bind searches and casts to LinearLayout. When attachToParent is true,
    // addView runs on parent, so parent must not be null then.
    View root = inflater.inflate(R.layout.ui_code_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCodeOrderItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing view.
    int id;
    missingId: {
      // The gift-details container is checked first, so if it and txv_item_price are both absent,
      // the message names ll_gift_card_details.
      id = R.id.ll_gift_card_details;
      LinearLayout llGiftCardDetails = rootView.findViewById(id);
      if (llGiftCardDetails == null) {
        break missingId;
      }

      id = R.id.txv_gift_message;
      TextView txvGiftMessage = rootView.findViewById(id);
      if (txvGiftMessage == null) {
        break missingId;
      }

      id = R.id.txv_gift_person_email;
      TextView txvGiftPersonEmail = rootView.findViewById(id);
      if (txvGiftPersonEmail == null) {
        break missingId;
      }

      id = R.id.txv_gift_person_mobile;
      TextView txvGiftPersonMobile = rootView.findViewById(id);
      if (txvGiftPersonMobile == null) {
        break missingId;
      }

      id = R.id.txv_gift_person_name;
      TextView txvGiftPersonName = rootView.findViewById(id);
      if (txvGiftPersonName == null) {
        break missingId;
      }

      id = R.id.txv_item_price;
      TextView txvItemPrice = rootView.findViewById(id);
      if (txvItemPrice == null) {
        break missingId;
      }

      id = R.id.txv_item_quantity;
      TextView txvItemQuantity = rootView.findViewById(id);
      if (txvItemQuantity == null) {
        break missingId;
      }

      // findViewById searches only within rootView and its descendants. The txv_res_name id
      // therefore resolves to the view inside this layout, even though other layouts use the same
      // id.
      id = R.id.txv_res_name;
      TextView txvResName = rootView.findViewById(id);
      if (txvResName == null) {
        break missingId;
      }

      // Arguments go in constructor order. The cast requires the inflated root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new UiCodeOrderItemBinding((LinearLayout) rootView, llGiftCardDetails, txvGiftMessage,
          txvGiftPersonEmail, txvGiftPersonMobile, txvGiftPersonName, txvItemPrice, txvItemQuantity,
          txvResName);
    }
    // Reached only after a break, with id still holding the failed lookup's id. getResourceName
    // renders it as package:type/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
