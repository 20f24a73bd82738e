/*
 * Holds references to the views of one ui_dinning_cart_item row: restaurant details, cost lines, a
 * discount block, a FlowLayout container and checkout and remove buttons. inflate creates the row
 * and hands its root to bind. bind looks up sixteen required child views one after another. It
 * builds the binding only when all are present; otherwise it throws at the first missing id. The
 * constructor is private, so no instance exists with a null view field. Callers read the public
 * final fields to fill in text and attach listeners.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

import org.apmem.tools.layouts.FlowLayout;

public final class UiDinningCartItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCartCheckout;

  /**
   * The view with id fl_dining_cart must be this library FlowLayout or a subclass. Otherwise the
   * assignment from findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final FlowLayout flDiningCart;

  @NonNull
  public final ImageButton imgBtnRemoveRestaurant;

  @NonNull
  public final SimpleDraweeView imvRestaurant;

  /**
   * A nested LinearLayout, distinct from rootView even though both share a type; bind tells them
   * apart only by id.
   */
  @NonNull
  public final LinearLayout layoutDiscount;

  @NonNull
  public final TextView txvCartPayableAmount;

  @NonNull
  public final TextView txvCartSubTotal;

  @NonNull
  public final TextView txvChangeDeliveryLocation;

  @NonNull
  public final TextView txvDeliveryCharge;

  @NonNull
  public final TextView txvDeliveryTime;

  @NonNull
  public final TextView txvDiscount;

  @NonNull
  public final TextView txvDiscountPercentage;

  @NonNull
  public final TextView txvMinOrderCost;

  @NonNull
  public final TextView txvOpenStatus;

  @NonNull
  public final TextView txvRestaurantName;

  @NonNull
  public final TextView txvTotalItem;

  /**
   * Private so that instances come only from bind, after every child view has been found non-null.
   */
  private UiDinningCartItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCartCheckout, @NonNull FlowLayout flDiningCart,
      @NonNull ImageButton imgBtnRemoveRestaurant, @NonNull SimpleDraweeView imvRestaurant,
      @NonNull LinearLayout layoutDiscount, @NonNull TextView txvCartPayableAmount,
      @NonNull TextView txvCartSubTotal, @NonNull TextView txvChangeDeliveryLocation,
      @NonNull TextView txvDeliveryCharge, @NonNull TextView txvDeliveryTime,
      @NonNull TextView txvDiscount, @NonNull TextView txvDiscountPercentage,
      @NonNull TextView txvMinOrderCost, @NonNull TextView txvOpenStatus,
      @NonNull TextView txvRestaurantName, @NonNull TextView txvTotalItem) {
    this.rootView = rootView;
    this.btnCartCheckout = btnCartCheckout;
    this.flDiningCart = flDiningCart;
    this.imgBtnRemoveRestaurant = imgBtnRemoveRestaurant;
    this.imvRestaurant = imvRestaurant;
    this.layoutDiscount = layoutDiscount;
    this.txvCartPayableAmount = txvCartPayableAmount;
    this.txvCartSubTotal = txvCartSubTotal;
    this.txvChangeDeliveryLocation = txvChangeDeliveryLocation;
    this.txvDeliveryCharge = txvDeliveryCharge;
    this.txvDeliveryTime = txvDeliveryTime;
    this.txvDiscount = txvDiscount;
    this.txvDiscountPercentage = txvDiscountPercentage;
    this.txvMinOrderCost = txvMinOrderCost;
    this.txvOpenStatus = txvOpenStatus;
    this.txvRestaurantName = txvRestaurantName;
    this.txvTotalItem = txvTotalItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDinningCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent. The root's layout_ attributes are therefore dropped, and
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDinningCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params while bind still receives this
    // layout's own root. The manual addView then needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.ui_dinning_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDinningCartItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field-name order, and this order decides which id is reported when several
      // are missing.
      id = R.id.btn_cart_checkout;
      MaterialButton btnCartCheckout = rootView.findViewById(id);
      if (btnCartCheckout == null) {
        break missingId;
      }

      id = R.id.fl_dining_cart;
      FlowLayout flDiningCart = rootView.findViewById(id);
      if (flDiningCart == null) {
        break missingId;
      }

      id = R.id.img_btn_remove_restaurant;
      ImageButton imgBtnRemoveRestaurant = rootView.findViewById(id);
      if (imgBtnRemoveRestaurant == null) {
        break missingId;
      }

      id = R.id.imv_restaurant;
      SimpleDraweeView imvRestaurant = rootView.findViewById(id);
      if (imvRestaurant == null) {
        break missingId;
      }

      // This id must resolve to a LinearLayout under the root, not to the root itself.
      // findViewById also checks the view it is called on, so giving the root this id would make
      // it match here.
      id = R.id.layout_discount;
      LinearLayout layoutDiscount = rootView.findViewById(id);
      if (layoutDiscount == null) {
        break missingId;
      }

      id = R.id.txv_cart_payable_amount;
      TextView txvCartPayableAmount = rootView.findViewById(id);
      if (txvCartPayableAmount == null) {
        break missingId;
      }

      id = R.id.txv_cart_sub_total;
      TextView txvCartSubTotal = rootView.findViewById(id);
      if (txvCartSubTotal == null) {
        break missingId;
      }

      id = R.id.txv_change_delivery_location;
      TextView txvChangeDeliveryLocation = rootView.findViewById(id);
      if (txvChangeDeliveryLocation == null) {
        break missingId;
      }

      id = R.id.txv_delivery_charge;
      TextView txvDeliveryCharge = rootView.findViewById(id);
      if (txvDeliveryCharge == null) {
        break missingId;
      }

      id = R.id.txv_delivery_time;
      TextView txvDeliveryTime = rootView.findViewById(id);
      if (txvDeliveryTime == null) {
        break missingId;
      }

      // txv_discount and txv_discount_percentage are separate ids. Both must be present, even when
      // the layout hides one of them.
      id = R.id.txv_discount;
      TextView txvDiscount = rootView.findViewById(id);
      if (txvDiscount == null) {
        break missingId;
      }

      id = R.id.txv_discount_percentage;
      TextView txvDiscountPercentage = rootView.findViewById(id);
      if (txvDiscountPercentage == null) {
        break missingId;
      }

      id = R.id.txv_min_order_cost;
      TextView txvMinOrderCost = rootView.findViewById(id);
      if (txvMinOrderCost == null) {
        break missingId;
      }

      id = R.id.txv_open_status;
      TextView txvOpenStatus = rootView.findViewById(id);
      if (txvOpenStatus == null) {
        break missingId;
      }

      id = R.id.txv_restaurant_name;
      TextView txvRestaurantName = rootView.findViewById(id);
      if (txvRestaurantName == null) {
        break missingId;
      }

      id = R.id.txv_total_item;
      TextView txvTotalItem = rootView.findViewById(id);
      if (txvTotalItem == null) {
        break missingId;
      }

      // Every view has been checked, so none of these arguments is null. Most are TextViews, so
      // swapping two in this list would still compile and bind the wrong views; the order must
      // match the constructor's parameters.
      return new UiDinningCartItemBinding((LinearLayout) rootView, btnCartCheckout, flDiningCart,
          imgBtnRemoveRestaurant, imvRestaurant, layoutDiscount, txvCartPayableAmount,
          txvCartSubTotal, txvChangeDeliveryLocation, txvDeliveryCharge, txvDeliveryTime,
          txvDiscount, txvDiscountPercentage, txvMinOrderCost, txvOpenStatus, txvRestaurantName,
          txvTotalItem);
    }
    // For example, if only txv_open_status is absent, the lookups before it succeed and id is left
    // at R.id.txv_open_status. The message is "Missing required view with ID: " followed by that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
