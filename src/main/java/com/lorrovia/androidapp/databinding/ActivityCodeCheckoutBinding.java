/*
 * Binds the activity_code_checkout layout, whose root is a LoaderLayout, to one final field per
 * required view. inflate builds the tree and passes its root to bind. bind checks eight child ids
 * in field order, then either throws with the name of the first missing id or passes the found
 * views to the private constructor. One field, ldlCodeCheckout, is the root itself rather than a
 * looked-up child.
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
import com.google.android.material.button.MaterialButton;

public final class ActivityCodeCheckoutBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final MaterialButton btnPlaceOrder;

  /**
   * Same object as rootView: bind casts the root into this field instead of looking it up by id.
   */
  @NonNull
  public final LoaderLayout ldlCodeCheckout;

  @NonNull
  public final LinearLayout llAddCard;

  /**
   * Both RecyclerViews are bound as they come from the layout; this class sets no adapter on
   * either.
   */
  @NonNull
  public final RecyclerView rcvCodesOrder;

  @NonNull
  public final RecyclerView rcvSavedCards;

  @NonNull
  public final TextView txvAddCards;

  @NonNull
  public final TextView txvDeliveryFee;

  @NonNull
  public final TextView txvSubTotal;

  @NonNull
  public final TextView txvTotalAmount;

  private ActivityCodeCheckoutBinding(@NonNull LoaderLayout rootView,
      @NonNull MaterialButton btnPlaceOrder, @NonNull LoaderLayout ldlCodeCheckout,
      @NonNull LinearLayout llAddCard, @NonNull RecyclerView rcvCodesOrder,
      @NonNull RecyclerView rcvSavedCards, @NonNull TextView txvAddCards,
      @NonNull TextView txvDeliveryFee, @NonNull TextView txvSubTotal,
      @NonNull TextView txvTotalAmount) {
    this.rootView = rootView;
    this.btnPlaceOrder = btnPlaceOrder;
    this.ldlCodeCheckout = ldlCodeCheckout;
    this.llAddCard = llAddCard;
    this.rcvCodesOrder = rcvCodesOrder;
    this.rcvSavedCards = rcvSavedCards;
    this.txvAddCards = txvAddCards;
    this.txvDeliveryFee = txvDeliveryFee;
    this.txvSubTotal = txvSubTotal;
    this.txvTotalAmount = txvTotalAmount;
  }

  /**
   * Returns the root typed as LoaderLayout, the same object held in ldlCodeCheckout.
   */
  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The addView below is the one place the root
    // joins it, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_code_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed lookup leaves id set to that lookup. For example, a layout without rcv_saved_cards
    // passes btn_place_order, ll_add_card and rcv_codes_order, and then reports rcv_saved_cards.
    missingId: {
      id = R.id.btn_place_order;
      MaterialButton btnPlaceOrder = rootView.findViewById(id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      // This cast runs after btn_place_order is found, so a root of another type that contains
      // that id fails here with ClassCastException.
      LoaderLayout ldlCodeCheckout = (LoaderLayout) rootView;

      id = R.id.ll_add_card;
      LinearLayout llAddCard = rootView.findViewById(id);
      if (llAddCard == null) {
        break missingId;
      }

      id = R.id.rcv_codes_order;
      RecyclerView rcvCodesOrder = rootView.findViewById(id);
      if (rcvCodesOrder == null) {
        break missingId;
      }

      id = R.id.rcv_saved_cards;
      RecyclerView rcvSavedCards = rootView.findViewById(id);
      if (rcvSavedCards == null) {
        break missingId;
      }

      id = R.id.txv_add_cards;
      TextView txvAddCards = rootView.findViewById(id);
      if (txvAddCards == null) {
        break missingId;
      }

      id = R.id.txv_delivery_fee;
      TextView txvDeliveryFee = rootView.findViewById(id);
      if (txvDeliveryFee == null) {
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

      // Reached only when all eight lookups succeeded. The root is passed twice, as rootView and
      // as ldlCodeCheckout.
      return new ActivityCodeCheckoutBinding((LoaderLayout) rootView, btnPlaceOrder,
          ldlCodeCheckout, llAddCard, rcvCodesOrder, rcvSavedCards, txvAddCards, txvDeliveryFee,
          txvSubTotal, txvTotalAmount);
    }
    // Converts the numeric id of the failed lookup into its resource name, so the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
