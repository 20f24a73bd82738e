/*
 * Binds the ui_recycler_inside_card_view layout, whose root is a MaterialCardView rather than a
 * LinearLayout, so getRoot returns the card type. Its children are a RecyclerView, two
 * LinearLayouts and two TextViews. bind finds them in the order item_recycler, layout_balance,
 * layout_restaurant, txv_avail_balance, txv_code_redeem. The inflate overloads only create the
 * view tree and forward it to bind, which throws at the first id it cannot find.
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
import com.google.android.material.card.MaterialCardView;

public final class UiRecyclerInsideCardViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This binding attaches no adapter or layout manager to the RecyclerView.
   */
  @NonNull
  public final RecyclerView itemRecycler;

  @NonNull
  public final LinearLayout layoutBalance;

  @NonNull
  public final LinearLayout layoutRestaurant;

  @NonNull
  public final TextView txvAvailBalance;

  @NonNull
  public final TextView txvCodeRedeem;

  private UiRecyclerInsideCardViewBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView itemRecycler, @NonNull LinearLayout layoutBalance,
      @NonNull LinearLayout layoutRestaurant, @NonNull TextView txvAvailBalance,
      @NonNull TextView txvCodeRedeem) {
    this.rootView = rootView;
    this.itemRecycler = itemRecycler;
    this.layoutBalance = layoutBalance;
    this.layoutRestaurant = layoutRestaurant;
    this.txvAvailBalance = txvAvailBalance;
    this.txvCodeRedeem = txvCodeRedeem;
  }

  /**
   * Narrows the ViewBinding return type to MaterialCardView, so callers can use card methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRecyclerInsideCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRecyclerInsideCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. When attachToParent is true the card is
    // added afterwards, so parent cannot be null then.
    View root = inflater.inflate(R.layout.ui_recycler_inside_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRecyclerInsideCardViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.item_recycler;
      RecyclerView itemRecycler = rootView.findViewById(id);
      if (itemRecycler == null) {
        break missingId;
      }

      id = R.id.layout_balance;
      LinearLayout layoutBalance = rootView.findViewById(id);
      if (layoutBalance == null) {
        break missingId;
      }

      id = R.id.layout_restaurant;
      LinearLayout layoutRestaurant = rootView.findViewById(id);
      if (layoutRestaurant == null) {
        break missingId;
      }

      id = R.id.txv_avail_balance;
      TextView txvAvailBalance = rootView.findViewById(id);
      if (txvAvailBalance == null) {
        break missingId;
      }

      id = R.id.txv_code_redeem;
      TextView txvCodeRedeem = rootView.findViewById(id);
      if (txvCodeRedeem == null) {
        break missingId;
      }

      // The cast matches the declared root type. Inflating a layout whose top view is not a
      // MaterialCardView would fail here with a ClassCastException.
      return new UiRecyclerInsideCardViewBinding((MaterialCardView) rootView, itemRecycler,
          layoutBalance, layoutRestaurant, txvAvailBalance, txvCodeRedeem);
    }
    // If layout_balance and layout_restaurant were both missing, the message names only
    // layout_balance, since the block exits on the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
