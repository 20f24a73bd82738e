/*
 * Turns the ui_grocery_item layout, whose root is a MaterialCardView, into an object with
 * seventeen typed child view fields. Control runs from inflate(inflater) to inflate(inflater,
 * null, false), then through LayoutInflater, an optional addView on the parent, and finally bind.
 * bind resolves each child by ID in a fixed order and calls the private constructor only if none
 * is missing; otherwise it throws with the resource name of the first absent ID. Instances are
 * immutable holders: every field is final, non-null and set once, so holding a binding keeps the
 * whole view tree reachable.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;

public final class UiGroceryItemBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as MaterialCardView, so callers get card-specific methods without a
   * cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A second MaterialCardView located by ID. findViewById also tests the view it is called on, so
   * this is the root itself only if the root carries the card_grocery_image ID.
   */
  @NonNull
  public final MaterialCardView cardGroceryImage;

  /**
   * Typed as LinearLayout, so the layout must declare this ID on a LinearLayout or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout flGroceryList1;

  @NonNull
  public final LinearLayout flGroceryList2;

  /**
   * Typed as RelativeLayout; the same type rule as the other container fields applies.
   */
  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final SimpleDraweeView sdvGroceryImage;

  @NonNull
  public final TextView txvCouponOffer;

  @NonNull
  public final TextView txvDeliverWithin;

  @NonNull
  public final TextView txvDeliveryFee;

  @NonNull
  public final TextView txvDeliveryFeeText;

  @NonNull
  public final TextView txvDeliveryTime;

  @NonNull
  public final TextView txvGroceryName;

  @NonNull
  public final TextView txvMinOrderCost;

  @NonNull
  public final TextView txvMinOrderText;

  @NonNull
  public final TextView txvOffer;

  @NonNull
  public final TextView txvOpenStatus;

  @NonNull
  public final TextView txvTiming;

  /**
   * Arguments arrive sorted by ID name, the same order bind uses. Fifteen of them are TextViews or
   * LinearLayouts, so a swapped pair would compile but point fields at the wrong views.
   */
  private UiGroceryItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardGroceryImage, @NonNull LinearLayout flGroceryList1,
      @NonNull LinearLayout flGroceryList2, @NonNull RelativeLayout layoutContent,
      @NonNull LinearLayout linearLayout, @NonNull SimpleDraweeView sdvGroceryImage,
      @NonNull TextView txvCouponOffer, @NonNull TextView txvDeliverWithin,
      @NonNull TextView txvDeliveryFee, @NonNull TextView txvDeliveryFeeText,
      @NonNull TextView txvDeliveryTime, @NonNull TextView txvGroceryName,
      @NonNull TextView txvMinOrderCost, @NonNull TextView txvMinOrderText,
      @NonNull TextView txvOffer, @NonNull TextView txvOpenStatus, @NonNull TextView txvTiming) {
    this.rootView = rootView;
    this.cardGroceryImage = cardGroceryImage;
    this.flGroceryList1 = flGroceryList1;
    this.flGroceryList2 = flGroceryList2;
    this.layoutContent = layoutContent;
    this.linearLayout = linearLayout;
    this.sdvGroceryImage = sdvGroceryImage;
    this.txvCouponOffer = txvCouponOffer;
    this.txvDeliverWithin = txvDeliverWithin;
    this.txvDeliveryFee = txvDeliveryFee;
    this.txvDeliveryFeeText = txvDeliveryFeeText;
    this.txvDeliveryTime = txvDeliveryTime;
    this.txvGroceryName = txvGroceryName;
    this.txvMinOrderCost = txvMinOrderCost;
    this.txvMinOrderText = txvMinOrderText;
    this.txvOffer = txvOffer;
    this.txvOpenStatus = txvOpenStatus;
    this.txvTiming = txvTiming;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiGroceryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout_ attributes are not applied until some
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiGroceryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater build LayoutParams of the parent's type;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.ui_grocery_item, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child. This runs before bind, so a missing
      // child throws after the card is already attached. It also requires a non-null parent
      // whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiGroceryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.card_grocery_image;
      // Each step records the ID in id before the lookup, so after a break, id still names the
      // view that was not found.
      MaterialCardView cardGroceryImage = rootView.findViewById(id);
      if (cardGroceryImage == null) {
        break missingId;
      }

      id = R.id.fl_grocery_list1;
      LinearLayout flGroceryList1 = rootView.findViewById(id);
      if (flGroceryList1 == null) {
        break missingId;
      }

      id = R.id.fl_grocery_list2;
      LinearLayout flGroceryList2 = rootView.findViewById(id);
      if (flGroceryList2 == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.sdv_grocery_image;
      SimpleDraweeView sdvGroceryImage = rootView.findViewById(id);
      if (sdvGroceryImage == null) {
        break missingId;
      }

      id = R.id.txv_coupon_offer;
      TextView txvCouponOffer = rootView.findViewById(id);
      if (txvCouponOffer == null) {
        break missingId;
      }

      id = R.id.txv_deliver_within;
      TextView txvDeliverWithin = rootView.findViewById(id);
      if (txvDeliverWithin == null) {
        break missingId;
      }

      id = R.id.txv_delivery_fee;
      TextView txvDeliveryFee = rootView.findViewById(id);
      if (txvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.txv_delivery_fee_text;
      // txv_delivery_fee and txv_delivery_fee_text are separate IDs; each must be present, and one
      // cannot stand in for the other.
      TextView txvDeliveryFeeText = rootView.findViewById(id);
      if (txvDeliveryFeeText == null) {
        break missingId;
      }

      id = R.id.txv_delivery_time;
      TextView txvDeliveryTime = rootView.findViewById(id);
      if (txvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.txv_grocery_name;
      TextView txvGroceryName = rootView.findViewById(id);
      if (txvGroceryName == null) {
        break missingId;
      }

      id = R.id.txv_min_order_cost;
      TextView txvMinOrderCost = rootView.findViewById(id);
      if (txvMinOrderCost == null) {
        break missingId;
      }

      id = R.id.txv_min_order_text;
      TextView txvMinOrderText = rootView.findViewById(id);
      if (txvMinOrderText == null) {
        break missingId;
      }

      id = R.id.txv_offer;
      TextView txvOffer = rootView.findViewById(id);
      if (txvOffer == null) {
        break missingId;
      }

      id = R.id.txv_open_status;
      TextView txvOpenStatus = rootView.findViewById(id);
      if (txvOpenStatus == null) {
        break missingId;
      }

      id = R.id.txv_timing;
      TextView txvTiming = rootView.findViewById(id);
      if (txvTiming == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups return non-null. The cast throws ClassCastException
      // if the root passed to bind is not a MaterialCardView.
      return new UiGroceryItemBinding((MaterialCardView) rootView, cardGroceryImage, flGroceryList1,
          flGroceryList2, layoutContent, linearLayout, sdvGroceryImage, txvCouponOffer,
          txvDeliverWithin, txvDeliveryFee, txvDeliveryFeeText, txvDeliveryTime, txvGroceryName,
          txvMinOrderCost, txvMinOrderText, txvOffer, txvOpenStatus, txvTiming);
    }
    // The message names the entry in the form package:id/entry, such as
    // com.lorrovia.androidapp:id/txv_timing.
    String missingId = rootView.getResources().getResourceName(id);
    // If cardGroceryImage and txvTiming were both missing, only card_grocery_image is reported,
    // because the lookup stops at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
