/*
 * Binds the views of the code-to-cart screen layout to typed fields, so callers reach each widget
 * without repeated lookups. Callers use an inflate overload, which inflates the layout and hands
 * its root to bind, or they call bind directly on a view tree that is already inflated. bind looks
 * up each required child by ID in a fixed order. It stops at the first one that is absent and
 * throws with that ID's resource name; otherwise it passes every view to the private constructor.
 * The root must be a LoaderLayout, and the same object is exposed both by getRoot and by the
 * ldlCodeAddToCart field.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputEditText;
import com.lorrovia.androidapp.core.discretescrollview.DiscreteScrollView;

/**
 * Instances are immutable holders: every field is final and set once by the constructor, and bind
 * creates an instance only when all lookups have succeeded, so no field is ever null.
 */
public final class ActivityCodeToCartBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnAddToCart;

  @NonNull
  public final TextInputEditText editPersonalEmail;

  @NonNull
  public final TextInputEditText editPersonalMessage;

  @NonNull
  public final TextInputEditText editPersonalMobile;

  @NonNull
  public final TextInputEditText editPersonalName;

  @NonNull
  public final ImageView imgBtnQuantityAdd;

  @NonNull
  public final ImageButton imgBtnQuantitySubtract;

  @NonNull
  public final SimpleDraweeView imvCardImage;

  @NonNull
  public final DiscreteScrollView itemPicker;

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final LinearLayout layoutPayment;

  /**
   * Same object as rootView: bind fills this from the cast root rather than from a findViewById
   * call, so it has no lookup of its own that can fail.
   */
  @NonNull
  public final LoaderLayout ldlCodeAddToCart;

  @NonNull
  public final LinearLayout llItemCount;

  @NonNull
  public final LinearLayout llPersonalDetails;

  @NonNull
  public final RecyclerView rcvCodesList;

  @NonNull
  public final RadioButton rgbGift;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView txvCodeOffer;

  @NonNull
  public final TextView txvDeliveryFee;

  @NonNull
  public final TextView txvDiscountPrice;

  @NonNull
  public final TextView txvItemQuantity;

  @NonNull
  public final TextView txvResLocation;

  @NonNull
  public final TextView txvResName;

  @NonNull
  public final TextView txvSubTotal;

  @NonNull
  public final TextView txvTotalAmount;

  /**
   * Only bind calls this, after each view has been checked for null, so the arguments are never
   * null; the argument order must match the order in the call inside bind.
   */
  private ActivityCodeToCartBinding(@NonNull LoaderLayout rootView, @NonNull TextView btnAdd,
      @NonNull TextView btnAddToCart, @NonNull TextInputEditText editPersonalEmail,
      @NonNull TextInputEditText editPersonalMessage, @NonNull TextInputEditText editPersonalMobile,
      @NonNull TextInputEditText editPersonalName, @NonNull ImageView imgBtnQuantityAdd,
      @NonNull ImageButton imgBtnQuantitySubtract, @NonNull SimpleDraweeView imvCardImage,
      @NonNull DiscreteScrollView itemPicker, @NonNull LinearLayout layoutConfirm,
      @NonNull LinearLayout layoutPayment, @NonNull LoaderLayout ldlCodeAddToCart,
      @NonNull LinearLayout llItemCount, @NonNull LinearLayout llPersonalDetails,
      @NonNull RecyclerView rcvCodesList, @NonNull RadioButton rgbGift, @NonNull TextView tvCardName,
      @NonNull TextView txvCodeOffer, @NonNull TextView txvDeliveryFee,
      @NonNull TextView txvDiscountPrice, @NonNull TextView txvItemQuantity,
      @NonNull TextView txvResLocation, @NonNull TextView txvResName, @NonNull TextView txvSubTotal,
      @NonNull TextView txvTotalAmount) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnAddToCart = btnAddToCart;
    this.editPersonalEmail = editPersonalEmail;
    this.editPersonalMessage = editPersonalMessage;
    this.editPersonalMobile = editPersonalMobile;
    this.editPersonalName = editPersonalName;
    this.imgBtnQuantityAdd = imgBtnQuantityAdd;
    this.imgBtnQuantitySubtract = imgBtnQuantitySubtract;
    this.imvCardImage = imvCardImage;
    this.itemPicker = itemPicker;
    this.layoutConfirm = layoutConfirm;
    this.layoutPayment = layoutPayment;
    this.ldlCodeAddToCart = ldlCodeAddToCart;
    this.llItemCount = llItemCount;
    this.llPersonalDetails = llPersonalDetails;
    this.rcvCodesList = rcvCodesList;
    this.rgbGift = rgbGift;
    this.tvCardName = tvCardName;
    this.txvCodeOffer = txvCodeOffer;
    this.txvDeliveryFee = txvDeliveryFee;
    this.txvDiscountPrice = txvDiscountPrice;
    this.txvItemQuantity = txvItemQuantity;
    this.txvResLocation = txvResLocation;
    this.txvResName = txvResName;
    this.txvSubTotal = txvSubTotal;
    this.txvTotalAmount = txvTotalAmount;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeToCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when the caller asks to attach, so inflate returns the
    // layout's own root rather than the parent, and the parent only supplies layout params; the
    // root is added by hand below, before bind runs.
    View root = inflater.inflate(R.layout.activity_code_to_cart, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeToCartBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_add_to_cart;
      TextView btnAddToCart = rootView.findViewById(id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.edit_personal_email;
      TextInputEditText editPersonalEmail = rootView.findViewById(id);
      if (editPersonalEmail == null) {
        break missingId;
      }

      id = R.id.edit_personal_message;
      TextInputEditText editPersonalMessage = rootView.findViewById(id);
      if (editPersonalMessage == null) {
        break missingId;
      }

      id = R.id.edit_personal_mobile;
      TextInputEditText editPersonalMobile = rootView.findViewById(id);
      if (editPersonalMobile == null) {
        break missingId;
      }

      id = R.id.edit_personal_name;
      TextInputEditText editPersonalName = rootView.findViewById(id);
      if (editPersonalName == null) {
        break missingId;
      }

      id = R.id.img_btn_quantity_add;
      ImageView imgBtnQuantityAdd = rootView.findViewById(id);
      if (imgBtnQuantityAdd == null) {
        break missingId;
      }

      id = R.id.img_btn_quantity_subtract;
      ImageButton imgBtnQuantitySubtract = rootView.findViewById(id);
      if (imgBtnQuantitySubtract == null) {
        break missingId;
      }

      id = R.id.imv_card_image;
      SimpleDraweeView imvCardImage = rootView.findViewById(id);
      if (imvCardImage == null) {
        break missingId;
      }

      id = R.id.item_picker;
      DiscreteScrollView itemPicker = rootView.findViewById(id);
      if (itemPicker == null) {
        break missingId;
      }

      id = R.id.layout_confirm;
      LinearLayout layoutConfirm = rootView.findViewById(id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.layout_payment;
      LinearLayout layoutPayment = rootView.findViewById(id);
      if (layoutPayment == null) {
        break missingId;
      }

      // Cast rather than looked up, because this field is the layout's root itself; a root of
      // another type fails here with a ClassCastException instead of the missing-ID error.
      LoaderLayout ldlCodeAddToCart = (LoaderLayout) rootView;

      id = R.id.ll_item_count;
      LinearLayout llItemCount = rootView.findViewById(id);
      if (llItemCount == null) {
        break missingId;
      }

      id = R.id.ll_personal_details;
      LinearLayout llPersonalDetails = rootView.findViewById(id);
      if (llPersonalDetails == null) {
        break missingId;
      }

      id = R.id.rcv_codes_list;
      RecyclerView rcvCodesList = rootView.findViewById(id);
      if (rcvCodesList == null) {
        break missingId;
      }

      id = R.id.rgb_gift;
      RadioButton rgbGift = rootView.findViewById(id);
      if (rgbGift == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.txv_code_offer;
      TextView txvCodeOffer = rootView.findViewById(id);
      if (txvCodeOffer == null) {
        break missingId;
      }

      id = R.id.txv_delivery_fee;
      TextView txvDeliveryFee = rootView.findViewById(id);
      if (txvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.txv_discount_price;
      TextView txvDiscountPrice = rootView.findViewById(id);
      if (txvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.txv_item_quantity;
      TextView txvItemQuantity = rootView.findViewById(id);
      if (txvItemQuantity == null) {
        break missingId;
      }

      id = R.id.txv_res_location;
      TextView txvResLocation = rootView.findViewById(id);
      if (txvResLocation == null) {
        break missingId;
      }

      id = R.id.txv_res_name;
      TextView txvResName = rootView.findViewById(id);
      if (txvResName == null) {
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

      // Reached only when every lookup above found its view; rootView is cast a second time for
      // the typed root field.
      return new ActivityCodeToCartBinding((LoaderLayout) rootView, btnAdd, btnAddToCart,
          editPersonalEmail, editPersonalMessage, editPersonalMobile, editPersonalName,
          imgBtnQuantityAdd, imgBtnQuantitySubtract, imvCardImage, itemPicker, layoutConfirm,
          layoutPayment, ldlCodeAddToCart, llItemCount, llPersonalDetails, rcvCodesList, rgbGift,
          tvCardName, txvCodeOffer, txvDeliveryFee, txvDiscountPrice, txvItemQuantity,
          txvResLocation, txvResName, txvSubTotal, txvTotalAmount);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form, for example
    // com.lorrovia.androidapp:id/btn_add when the first lookup failed, so the error names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; if several are absent, fixing one
    // can surface the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
