/*
 * Holds typed references to the views of the order detail layout, so calling code can reach them
 * without its own lookups. Either inflate overload builds the view tree from
 * R.layout.activity_order_detail and hands it to bind. bind can also be called directly on a tree
 * that is already inflated. bind finds each required child by ID, stops at the first one that is
 * absent and throws NullPointerException naming it; otherwise it passes every view found to the
 * private constructor. The root must be a LoaderLayout, and that one object serves as both the
 * root and the ldlOrderDetailLoader field.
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

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in ldlOrderDetailLoader, so the two fields
   * always hold one instance.
   */
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final MaterialButton btnOrderAgain;

  @NonNull
  public final TextView couponDiscountText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final LinearLayout layoutAdjusted;

  @NonNull
  public final LinearLayout layoutCouponDiscount;

  @NonNull
  public final LinearLayout layoutDiscount;

  @NonNull
  public final LinearLayout layoutGift;

  /**
   * This field is not found by ID: bind assigns the cast root view here, so it and getRoot()
   * return the same LoaderLayout.
   */
  @NonNull
  public final LoaderLayout ldlOrderDetailLoader;

  /**
   * bind only finds this list and sets neither an adapter nor a layout manager on it, so the
   * caller supplies whatever it needs to show items.
   */
  @NonNull
  public final RecyclerView rcvOrderItems;

  @NonNull
  public final TextView txvAddress;

  @NonNull
  public final TextView txvAdjustedAmount;

  @NonNull
  public final TextView txvCouponDiscount;

  @NonNull
  public final TextView txvGiftDetails;

  @NonNull
  public final TextView txvHistoryRestName;

  @NonNull
  public final TextView txvOrderDateTime;

  @NonNull
  public final TextView txvOrderDeliveryCharges;

  @NonNull
  public final TextView txvOrderDiscount;

  @NonNull
  public final TextView txvOrderGrandTotal;

  @NonNull
  public final TextView txvOrderNumber;

  @NonNull
  public final TextView txvOrderPayment;

  @NonNull
  public final TextView txvOrderPhoneNumber;

  @NonNull
  public final TextView txvOrderStatus;

  @NonNull
  public final TextView txvOrderSubTotal;

  @NonNull
  public final TextView txvRestArea;

  @NonNull
  public final TextView txvRestDescription;

  @NonNull
  public final TextView txvTrack;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores references.
   */
  private ActivityOrderDetailBinding(@NonNull LoaderLayout rootView,
      @NonNull MaterialButton btnOrderAgain, @NonNull TextView couponDiscountText,
      @NonNull TextView discountText, @NonNull LinearLayout layoutAdjusted,
      @NonNull LinearLayout layoutCouponDiscount, @NonNull LinearLayout layoutDiscount,
      @NonNull LinearLayout layoutGift, @NonNull LoaderLayout ldlOrderDetailLoader,
      @NonNull RecyclerView rcvOrderItems, @NonNull TextView txvAddress,
      @NonNull TextView txvAdjustedAmount, @NonNull TextView txvCouponDiscount,
      @NonNull TextView txvGiftDetails, @NonNull TextView txvHistoryRestName,
      @NonNull TextView txvOrderDateTime, @NonNull TextView txvOrderDeliveryCharges,
      @NonNull TextView txvOrderDiscount, @NonNull TextView txvOrderGrandTotal,
      @NonNull TextView txvOrderNumber, @NonNull TextView txvOrderPayment,
      @NonNull TextView txvOrderPhoneNumber, @NonNull TextView txvOrderStatus,
      @NonNull TextView txvOrderSubTotal, @NonNull TextView txvRestArea,
      @NonNull TextView txvRestDescription, @NonNull TextView txvTrack) {
    this.rootView = rootView;
    this.btnOrderAgain = btnOrderAgain;
    this.couponDiscountText = couponDiscountText;
    this.discountText = discountText;
    this.layoutAdjusted = layoutAdjusted;
    this.layoutCouponDiscount = layoutCouponDiscount;
    this.layoutDiscount = layoutDiscount;
    this.layoutGift = layoutGift;
    this.ldlOrderDetailLoader = ldlOrderDetailLoader;
    this.rcvOrderItems = rcvOrderItems;
    this.txvAddress = txvAddress;
    this.txvAdjustedAmount = txvAdjustedAmount;
    this.txvCouponDiscount = txvCouponDiscount;
    this.txvGiftDetails = txvGiftDetails;
    this.txvHistoryRestName = txvHistoryRestName;
    this.txvOrderDateTime = txvOrderDateTime;
    this.txvOrderDeliveryCharges = txvOrderDeliveryCharges;
    this.txvOrderDiscount = txvOrderDiscount;
    this.txvOrderGrandTotal = txvOrderGrandTotal;
    this.txvOrderNumber = txvOrderNumber;
    this.txvOrderPayment = txvOrderPayment;
    this.txvOrderPhoneNumber = txvOrderPhoneNumber;
    this.txvOrderStatus = txvOrderStatus;
    this.txvOrderSubTotal = txvOrderSubTotal;
    this.txvRestArea = txvRestArea;
    this.txvRestDescription = txvRestDescription;
    this.txvTrack = txvTrack;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root's layout_ attributes get no parent to build
   * layout params from; this suits a view that is set as a whole screen.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted. The parent still builds the
    // root's layout params, and attaching is done separately below, so the returned view is always
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if bind throws, root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried. The
    // block can only end in its return, so the code after it runs only when a view is missing.
    missingId: {
      // The lookup order decides which ID is reported when several views are absent. With both
      // btn_order_again and txv_track missing, the first break happens here and id stays at
      // btn_order_again.
      id = R.id.btn_order_again;
      MaterialButton btnOrderAgain = rootView.findViewById(id);
      if (btnOrderAgain == null) {
        break missingId;
      }

      id = R.id.coupon_discount_text;
      TextView couponDiscountText = rootView.findViewById(id);
      if (couponDiscountText == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = rootView.findViewById(id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.layout_adjusted;
      LinearLayout layoutAdjusted = rootView.findViewById(id);
      if (layoutAdjusted == null) {
        break missingId;
      }

      id = R.id.layout_coupon_discount;
      LinearLayout layoutCouponDiscount = rootView.findViewById(id);
      if (layoutCouponDiscount == null) {
        break missingId;
      }

      id = R.id.layout_discount;
      LinearLayout layoutDiscount = rootView.findViewById(id);
      if (layoutDiscount == null) {
        break missingId;
      }

      id = R.id.layout_gift;
      LinearLayout layoutGift = rootView.findViewById(id);
      if (layoutGift == null) {
        break missingId;
      }

      // The root is used directly, without a lookup, so id is not changed here. If the root is not
      // a LoaderLayout, this cast throws ClassCastException instead of the NullPointerException
      // below.
      LoaderLayout ldlOrderDetailLoader = (LoaderLayout) rootView;

      id = R.id.rcv_order_items;
      RecyclerView rcvOrderItems = rootView.findViewById(id);
      if (rcvOrderItems == null) {
        break missingId;
      }

      id = R.id.txv_address;
      TextView txvAddress = rootView.findViewById(id);
      if (txvAddress == null) {
        break missingId;
      }

      id = R.id.txv_adjusted_amount;
      TextView txvAdjustedAmount = rootView.findViewById(id);
      if (txvAdjustedAmount == null) {
        break missingId;
      }

      id = R.id.txv_coupon_discount;
      TextView txvCouponDiscount = rootView.findViewById(id);
      if (txvCouponDiscount == null) {
        break missingId;
      }

      id = R.id.txv_gift_details;
      TextView txvGiftDetails = rootView.findViewById(id);
      if (txvGiftDetails == null) {
        break missingId;
      }

      id = R.id.txv_history_rest_name;
      TextView txvHistoryRestName = rootView.findViewById(id);
      if (txvHistoryRestName == null) {
        break missingId;
      }

      id = R.id.txv_order_date_time;
      TextView txvOrderDateTime = rootView.findViewById(id);
      if (txvOrderDateTime == null) {
        break missingId;
      }

      id = R.id.txv_order_delivery_charges;
      TextView txvOrderDeliveryCharges = rootView.findViewById(id);
      if (txvOrderDeliveryCharges == null) {
        break missingId;
      }

      id = R.id.txv_order_discount;
      TextView txvOrderDiscount = rootView.findViewById(id);
      if (txvOrderDiscount == null) {
        break missingId;
      }

      id = R.id.txv_order_grand_total;
      TextView txvOrderGrandTotal = rootView.findViewById(id);
      if (txvOrderGrandTotal == null) {
        break missingId;
      }

      id = R.id.txv_order_number;
      TextView txvOrderNumber = rootView.findViewById(id);
      if (txvOrderNumber == null) {
        break missingId;
      }

      id = R.id.txv_order_payment;
      TextView txvOrderPayment = rootView.findViewById(id);
      if (txvOrderPayment == null) {
        break missingId;
      }

      id = R.id.txv_order_phone_number;
      TextView txvOrderPhoneNumber = rootView.findViewById(id);
      if (txvOrderPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txv_order_status;
      TextView txvOrderStatus = rootView.findViewById(id);
      if (txvOrderStatus == null) {
        break missingId;
      }

      id = R.id.txv_order_sub_total;
      TextView txvOrderSubTotal = rootView.findViewById(id);
      if (txvOrderSubTotal == null) {
        break missingId;
      }

      id = R.id.txv_rest_area;
      TextView txvRestArea = rootView.findViewById(id);
      if (txvRestArea == null) {
        break missingId;
      }

      id = R.id.txv_rest_description;
      TextView txvRestDescription = rootView.findViewById(id);
      if (txvRestDescription == null) {
        break missingId;
      }

      id = R.id.txv_track;
      TextView txvTrack = rootView.findViewById(id);
      if (txvTrack == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Most of them are TextViews in
      // long runs, so swapping two would still compile but put the wrong view in a field.
      return new ActivityOrderDetailBinding((LoaderLayout) rootView, btnOrderAgain, couponDiscountText,
          discountText, layoutAdjusted, layoutCouponDiscount, layoutDiscount, layoutGift,
          ldlOrderDetailLoader, rcvOrderItems, txvAddress, txvAdjustedAmount, txvCouponDiscount,
          txvGiftDetails, txvHistoryRestName, txvOrderDateTime, txvOrderDeliveryCharges,
          txvOrderDiscount, txvOrderGrandTotal, txvOrderNumber, txvOrderPayment, txvOrderPhoneNumber,
          txvOrderStatus, txvOrderSubTotal, txvRestArea, txvRestDescription, txvTrack);
    }
    // Turns the numeric ID into its package:type/name form for the message, e.g.
    // com.lorrovia.androidapp:id/txv_track.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id names a view for which findViewById returned null. The
    // exception is unchecked, so callers of bind or inflate are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
