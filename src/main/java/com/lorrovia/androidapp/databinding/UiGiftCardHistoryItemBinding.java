/*
 * Binds the ui_gift_card_history_item layout to typed references. inflate builds the view tree and
 * hands its root to bind, which looks up seven child views by id and passes them, with the root,
 * to the private constructor. Every reference is final, so a binding stays tied to the one tree it
 * was built from; another row needs its own bind call on that row's root.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind, because the constructor is private. Callers reach the card
 * through getRoot and its children through the public fields.
 */
public final class UiGiftCardHistoryItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final TextView txvAmount;

  @NonNull
  public final TextView txvName;

  @NonNull
  public final TextView txvOrderDate;

  @NonNull
  public final TextView txvPrice;

  @NonNull
  public final TextView txvSchedule;

  @NonNull
  public final TextView txvStatus;

  private UiGiftCardHistoryItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imgGift,
      @NonNull TextView txvAmount, @NonNull TextView txvName, @NonNull TextView txvOrderDate,
      @NonNull TextView txvPrice, @NonNull TextView txvSchedule, @NonNull TextView txvStatus) {
    this.rootView = rootView;
    this.imgGift = imgGift;
    this.txvAmount = txvAmount;
    this.txvName = txvName;
    this.txvOrderDate = txvOrderDate;
    this.txvPrice = txvPrice;
    this.txvSchedule = txvSchedule;
    this.txvStatus = txvStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiGiftCardHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiGiftCardHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens once below, by hand. The
    // view returned here is the layout's own root, not the parent. If attachToParent is true and
    // parent is null, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.ui_gift_card_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiGiftCardHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a view is absent the break leaves id
    // holding exactly that view's id. Lookups stop at the first missing view, in the order below.
    missingId: {
      id = R.id.img_gift;
      ImageView imgGift = rootView.findViewById(id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.txv_amount;
      TextView txvAmount = rootView.findViewById(id);
      if (txvAmount == null) {
        break missingId;
      }

      id = R.id.txv_name;
      TextView txvName = rootView.findViewById(id);
      if (txvName == null) {
        break missingId;
      }

      id = R.id.txv_order_date;
      TextView txvOrderDate = rootView.findViewById(id);
      if (txvOrderDate == null) {
        break missingId;
      }

      id = R.id.txv_price;
      TextView txvPrice = rootView.findViewById(id);
      if (txvPrice == null) {
        break missingId;
      }

      id = R.id.txv_schedule;
      TextView txvSchedule = rootView.findViewById(id);
      if (txvSchedule == null) {
        break missingId;
      }

      id = R.id.txv_status;
      TextView txvStatus = rootView.findViewById(id);
      if (txvStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a MaterialCardView.
      return new UiGiftCardHistoryItemBinding((MaterialCardView) rootView, imgGift, txvAmount,
          txvName, txvOrderDate, txvPrice, txvSchedule, txvStatus);
    }
    // Turns the numeric id into its resource name, such as one ending in id/txv_price, so the
    // message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
