/*
 * Binds the ui_grocery_cart_item layout to typed references for 26 child views: text fields,
 * layout sections, two quantity buttons and an image view. inflate builds the tree and passes its
 * LinearLayout root to bind, which finds each child by id in a fixed order. Then it hands all of
 * them, positionally, to the private constructor. If any child is missing, no binding is built,
 * and a NullPointerException names the first missing id in that order.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Each public field is final and non-null once constructed, so code using a binding needs no null
 * checks on these views. It does rely on the layout keeping every id listed in bind.
 */
public final class UiGroceryCartItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eppAppliedDescription;

  @NonNull
  public final TextView eppAppliedTitle;

  @NonNull
  public final ImageButton imgBtnQuantityAdd;

  @NonNull
  public final ImageButton imgBtnQuantitySubtract;

  @NonNull
  public final ImageView imgRemovePoints;

  /**
   * A Fresco SimpleDraweeView rather than a plain ImageView. The layout must declare this exact
   * type, or the lookup in bind fails.
   */
  @NonNull
  public final SimpleDraweeView imvGroceryItem;

  @NonNull
  public final LinearLayout layoutCouponDiscount;

  @NonNull
  public final LinearLayout layoutEasyDiscount;

  @NonNull
  public final LinearLayout layoutEasyPoints;

  @NonNull
  public final LinearLayout layoutEasyPointsApplied;

  @NonNull
  public final LinearLayout layoutTotals;

  @NonNull
  public final LinearLayout llItemCount;

  @NonNull
  public final TextView txvApply;

  @NonNull
  public final TextView txvCouponDiscount;

  @NonNull
  public final TextView txvDeliveryFee;

  @NonNull
  public final TextView txvDiscText;

  @NonNull
  public final TextView txvEasyDescription;

  @NonNull
  public final TextView txvEasyDiscText;

  @NonNull
  public final TextView txvEasyDiscount;

  @NonNull
  public final TextView txvEasyTitle;

  @NonNull
  public final TextView txvItemDescription;

  @NonNull
  public final TextView txvItemName;

  @NonNull
  public final TextView txvItemPrice;

  @NonNull
  public final TextView txvItemQuantity;

  @NonNull
  public final TextView txvSingleItemPrice;

  @NonNull
  public final TextView txvSubTotal;

  /**
   * Arguments are matched by position, and many share the TextView or LinearLayout type. Swapping
   * two of them still compiles but points fields at the wrong views, so this order must stay in
   * step with the call in bind.
   */
  private UiGroceryCartItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView eppAppliedDescription, @NonNull TextView eppAppliedTitle,
      @NonNull ImageButton imgBtnQuantityAdd, @NonNull ImageButton imgBtnQuantitySubtract,
      @NonNull ImageView imgRemovePoints, @NonNull SimpleDraweeView imvGroceryItem,
      @NonNull LinearLayout layoutCouponDiscount, @NonNull LinearLayout layoutEasyDiscount,
      @NonNull LinearLayout layoutEasyPoints, @NonNull LinearLayout layoutEasyPointsApplied,
      @NonNull LinearLayout layoutTotals, @NonNull LinearLayout llItemCount,
      @NonNull TextView txvApply, @NonNull TextView txvCouponDiscount,
      @NonNull TextView txvDeliveryFee, @NonNull TextView txvDiscText,
      @NonNull TextView txvEasyDescription, @NonNull TextView txvEasyDiscText,
      @NonNull TextView txvEasyDiscount, @NonNull TextView txvEasyTitle,
      @NonNull TextView txvItemDescription, @NonNull TextView txvItemName,
      @NonNull TextView txvItemPrice, @NonNull TextView txvItemQuantity,
      @NonNull TextView txvSingleItemPrice, @NonNull TextView txvSubTotal) {
    this.rootView = rootView;
    this.eppAppliedDescription = eppAppliedDescription;
    this.eppAppliedTitle = eppAppliedTitle;
    this.imgBtnQuantityAdd = imgBtnQuantityAdd;
    this.imgBtnQuantitySubtract = imgBtnQuantitySubtract;
    this.imgRemovePoints = imgRemovePoints;
    this.imvGroceryItem = imvGroceryItem;
    this.layoutCouponDiscount = layoutCouponDiscount;
    this.layoutEasyDiscount = layoutEasyDiscount;
    this.layoutEasyPoints = layoutEasyPoints;
    this.layoutEasyPointsApplied = layoutEasyPointsApplied;
    this.layoutTotals = layoutTotals;
    this.llItemCount = llItemCount;
    this.txvApply = txvApply;
    this.txvCouponDiscount = txvCouponDiscount;
    this.txvDeliveryFee = txvDeliveryFee;
    this.txvDiscText = txvDiscText;
    this.txvEasyDescription = txvEasyDescription;
    this.txvEasyDiscText = txvEasyDiscText;
    this.txvEasyDiscount = txvEasyDiscount;
    this.txvEasyTitle = txvEasyTitle;
    this.txvItemDescription = txvItemDescription;
    this.txvItemName = txvItemName;
    this.txvItemPrice = txvItemPrice;
    this.txvItemQuantity = txvItemQuantity;
    this.txvSingleItemPrice = txvSingleItemPrice;
    this.txvSubTotal = txvSubTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiGroceryCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiGroceryCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches below only on request. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ui_grocery_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiGroceryCartItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id into id before searching. A break therefore leaves id at the
    // failing view, and later lookups never run.
    missingId: {
      id = R.id.epp_applied_description;
      TextView eppAppliedDescription = rootView.findViewById(id);
      if (eppAppliedDescription == null) {
        break missingId;
      }

      id = R.id.epp_applied_title;
      TextView eppAppliedTitle = rootView.findViewById(id);
      if (eppAppliedTitle == null) {
        break missingId;
      }

      // Both quantity buttons are ImageButtons. A view with either id but a different class throws
      // ClassCastException on assignment, not the missing-view error.
      id = R.id.img_btn_quantity_add;
      ImageButton imgBtnQuantityAdd = rootView.findViewById(id);
      if (imgBtnQuantityAdd == null) {
        break missingId;
      }

      id = R.id.img_btn_quantity_subtract;
      ImageButton imgBtnQuantitySubtract = rootView.findViewById(id);
      if (imgBtnQuantitySubtract == null) {
        break missingId;
      }

      id = R.id.img_remove_points;
      ImageView imgRemovePoints = rootView.findViewById(id);
      if (imgRemovePoints == null) {
        break missingId;
      }

      // findViewById is generic, so the cast to SimpleDraweeView happens on assignment. A plain
      // ImageView with this id throws ClassCastException here.
      id = R.id.imv_grocery_item;
      SimpleDraweeView imvGroceryItem = rootView.findViewById(id);
      if (imvGroceryItem == null) {
        break missingId;
      }

      // The LinearLayout sections are found anywhere in the subtree. bind does not check which
      // ones contain the text views found later, so moving views between sections in the layout
      // does not affect binding.
      id = R.id.layout_coupon_discount;
      LinearLayout layoutCouponDiscount = rootView.findViewById(id);
      if (layoutCouponDiscount == null) {
        break missingId;
      }

      id = R.id.layout_easy_discount;
      LinearLayout layoutEasyDiscount = rootView.findViewById(id);
      if (layoutEasyDiscount == null) {
        break missingId;
      }

      id = R.id.layout_easy_points;
      LinearLayout layoutEasyPoints = rootView.findViewById(id);
      if (layoutEasyPoints == null) {
        break missingId;
      }

      id = R.id.layout_easy_points_applied;
      LinearLayout layoutEasyPointsApplied = rootView.findViewById(id);
      if (layoutEasyPointsApplied == null) {
        break missingId;
      }

      id = R.id.layout_totals;
      LinearLayout layoutTotals = rootView.findViewById(id);
      if (layoutTotals == null) {
        break missingId;
      }

      id = R.id.ll_item_count;
      LinearLayout llItemCount = rootView.findViewById(id);
      if (llItemCount == null) {
        break missingId;
      }

      // Worked example: if both txv_apply and txv_sub_total were missing, the break happens here.
      // The message would name only txv_apply, because txv_sub_total is checked later.
      id = R.id.txv_apply;
      TextView txvApply = rootView.findViewById(id);
      if (txvApply == null) {
        break missingId;
      }

      id = R.id.txv_coupon_discount;
      TextView txvCouponDiscount = rootView.findViewById(id);
      if (txvCouponDiscount == null) {
        break missingId;
      }

      id = R.id.txv_delivery_fee;
      TextView txvDeliveryFee = rootView.findViewById(id);
      if (txvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.txv_disc_text;
      TextView txvDiscText = rootView.findViewById(id);
      if (txvDiscText == null) {
        break missingId;
      }

      id = R.id.txv_easy_description;
      TextView txvEasyDescription = rootView.findViewById(id);
      if (txvEasyDescription == null) {
        break missingId;
      }

      id = R.id.txv_easy_disc_text;
      TextView txvEasyDiscText = rootView.findViewById(id);
      if (txvEasyDiscText == null) {
        break missingId;
      }

      id = R.id.txv_easy_discount;
      TextView txvEasyDiscount = rootView.findViewById(id);
      if (txvEasyDiscount == null) {
        break missingId;
      }

      id = R.id.txv_easy_title;
      TextView txvEasyTitle = rootView.findViewById(id);
      if (txvEasyTitle == null) {
        break missingId;
      }

      id = R.id.txv_item_description;
      TextView txvItemDescription = rootView.findViewById(id);
      if (txvItemDescription == null) {
        break missingId;
      }

      id = R.id.txv_item_name;
      TextView txvItemName = rootView.findViewById(id);
      if (txvItemName == null) {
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

      id = R.id.txv_single_item_price;
      TextView txvSingleItemPrice = rootView.findViewById(id);
      if (txvSingleItemPrice == null) {
        break missingId;
      }

      id = R.id.txv_sub_total;
      TextView txvSubTotal = rootView.findViewById(id);
      if (txvSubTotal == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout. By
      // this point all 26 children have been found non-null.
      return new UiGroceryCartItemBinding((LinearLayout) rootView, eppAppliedDescription,
          eppAppliedTitle, imgBtnQuantityAdd, imgBtnQuantitySubtract, imgRemovePoints,
          imvGroceryItem, layoutCouponDiscount, layoutEasyDiscount, layoutEasyPoints,
          layoutEasyPointsApplied, layoutTotals, llItemCount, txvApply, txvCouponDiscount,
          txvDeliveryFee, txvDiscText, txvEasyDescription, txvEasyDiscText, txvEasyDiscount,
          txvEasyTitle, txvItemDescription, txvItemName, txvItemPrice, txvItemQuantity,
          txvSingleItemPrice, txvSubTotal);
    }
    // getResourceName turns the stored numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
