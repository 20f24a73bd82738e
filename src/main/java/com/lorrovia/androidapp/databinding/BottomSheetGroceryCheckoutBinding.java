/*
 * Holds typed references to the views of the bottom_sheet_grocery_checkout layout, whose root must
 * be a LoaderLayout. A caller gets an instance by calling inflate, which inflates the layout and
 * passes its root to bind, or by calling bind on a view it already has. bind checks thirty child
 * IDs in turn and reuses the root itself as ldlCheckout, so thirty-one public fields are filled.
 * The first ID that is not found ends the lookups with an exception naming that ID, so any binding
 * returned holds only non-null views.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView;

public final class BottomSheetGroceryCheckoutBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView btnEasyConfirm;

  @NonNull
  public final TextView btnVerifyContact;

  @NonNull
  public final ImageView imgCash;

  @NonNull
  public final ImageView imgPaymentArrow;

  /**
   * The field's type sets what the lookup in bind needs: the view with ID imv_card_image must be a
   * SimpleDraweeView or a subclass, otherwise the implicit cast on assignment throws
   * ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView imvCardImage;

  @NonNull
  public final LinearLayout layoutAddNewCard;

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final LinearLayout layoutConfirmOrder;

  @NonNull
  public final LinearLayout layoutDeliveryDate;

  @NonNull
  public final LinearLayout layoutDeliveryTime;

  @NonNull
  public final LinearLayout layoutPayment;

  @NonNull
  public final LinearLayout layoutPaymentType;

  /**
   * Not found by ID: bind assigns the root itself here, so ldlCheckout and getRoot() return the
   * same object.
   */
  @NonNull
  public final LoaderLayout ldlCheckout;

  @NonNull
  public final LinearLayout llAddress;

  /**
   * This class records no link between the two radio groups and the two RadioButton fields below;
   * any grouping comes from the layout.
   */
  @NonNull
  public final RadioGroup radioGroupDelLater;

  @NonNull
  public final RadioGroup radioGroupDelNow;

  /**
   * As with imvCardImage, the view with ID rcv_address must be a GravitySnapRecyclerView or a
   * subclass for the lookup to succeed.
   */
  @NonNull
  public final GravitySnapRecyclerView rcvAddress;

  @NonNull
  public final RadioButton rgbDeliverNow;

  @NonNull
  public final RadioButton rgbScheduleDelivery;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvNotVerified;

  @NonNull
  public final TextView txvChangeNumber;

  @NonNull
  public final TextView txvDeliveryDate;

  @NonNull
  public final TextView txvManageAddress;

  @NonNull
  public final TextView txvMaxDeliveryTime;

  @NonNull
  public final TextView txvPhoneNumber;

  @NonNull
  public final TextView txvSelectPayment;

  @NonNull
  public final TextView txvSelectSchedule;

  @NonNull
  public final TextView txvTotalPayable;

  /**
   * Private, so instances exist only after bind has found every view; the constructor stores the
   * references without checking them.
   */
  private BottomSheetGroceryCheckoutBinding(@NonNull LoaderLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull TextView btnEasyConfirm,
      @NonNull TextView btnVerifyContact, @NonNull ImageView imgCash,
      @NonNull ImageView imgPaymentArrow, @NonNull SimpleDraweeView imvCardImage,
      @NonNull LinearLayout layoutAddNewCard, @NonNull LinearLayout layoutConfirm,
      @NonNull LinearLayout layoutConfirmOrder, @NonNull LinearLayout layoutDeliveryDate,
      @NonNull LinearLayout layoutDeliveryTime, @NonNull LinearLayout layoutPayment,
      @NonNull LinearLayout layoutPaymentType, @NonNull LoaderLayout ldlCheckout,
      @NonNull LinearLayout llAddress, @NonNull RadioGroup radioGroupDelLater,
      @NonNull RadioGroup radioGroupDelNow, @NonNull GravitySnapRecyclerView rcvAddress,
      @NonNull RadioButton rgbDeliverNow, @NonNull RadioButton rgbScheduleDelivery,
      @NonNull View shadow, @NonNull TextView tvCardName, @NonNull TextView tvNotVerified,
      @NonNull TextView txvChangeNumber, @NonNull TextView txvDeliveryDate,
      @NonNull TextView txvManageAddress, @NonNull TextView txvMaxDeliveryTime,
      @NonNull TextView txvPhoneNumber, @NonNull TextView txvSelectPayment,
      @NonNull TextView txvSelectSchedule, @NonNull TextView txvTotalPayable) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnEasyConfirm = btnEasyConfirm;
    this.btnVerifyContact = btnVerifyContact;
    this.imgCash = imgCash;
    this.imgPaymentArrow = imgPaymentArrow;
    this.imvCardImage = imvCardImage;
    this.layoutAddNewCard = layoutAddNewCard;
    this.layoutConfirm = layoutConfirm;
    this.layoutConfirmOrder = layoutConfirmOrder;
    this.layoutDeliveryDate = layoutDeliveryDate;
    this.layoutDeliveryTime = layoutDeliveryTime;
    this.layoutPayment = layoutPayment;
    this.layoutPaymentType = layoutPaymentType;
    this.ldlCheckout = ldlCheckout;
    this.llAddress = llAddress;
    this.radioGroupDelLater = radioGroupDelLater;
    this.radioGroupDelNow = radioGroupDelNow;
    this.rcvAddress = rcvAddress;
    this.rgbDeliverNow = rgbDeliverNow;
    this.rgbScheduleDelivery = rgbScheduleDelivery;
    this.shadow = shadow;
    this.tvCardName = tvCardName;
    this.tvNotVerified = tvNotVerified;
    this.txvChangeNumber = txvChangeNumber;
    this.txvDeliveryDate = txvDeliveryDate;
    this.txvManageAddress = txvManageAddress;
    this.txvMaxDeliveryTime = txvMaxDeliveryTime;
    this.txvPhoneNumber = txvPhoneNumber;
    this.txvSelectPayment = txvSelectPayment;
    this.txvSelectSchedule = txvSelectSchedule;
    this.txvTotalPayable = txvTotalPayable;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGroceryCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGroceryCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than parent, which bind
    // needs; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.bottom_sheet_grocery_checkout, parent, false);
    // The root is attached after inflation; attachToParent true needs a non-null parent because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGroceryCheckoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it holding the first missing ID; if every
    // view up to img_cash is found but img_payment_arrow is not, the message names
    // img_payment_arrow.
    missingId: {
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btn_easy_confirm;
      TextView btnEasyConfirm = rootView.findViewById(id);
      if (btnEasyConfirm == null) {
        break missingId;
      }

      id = R.id.btn_verify_contact;
      TextView btnVerifyContact = rootView.findViewById(id);
      if (btnVerifyContact == null) {
        break missingId;
      }

      id = R.id.img_cash;
      ImageView imgCash = rootView.findViewById(id);
      if (imgCash == null) {
        break missingId;
      }

      id = R.id.img_payment_arrow;
      ImageView imgPaymentArrow = rootView.findViewById(id);
      if (imgPaymentArrow == null) {
        break missingId;
      }

      id = R.id.imv_card_image;
      SimpleDraweeView imvCardImage = rootView.findViewById(id);
      if (imvCardImage == null) {
        break missingId;
      }

      id = R.id.layout_add_new_card;
      LinearLayout layoutAddNewCard = rootView.findViewById(id);
      if (layoutAddNewCard == null) {
        break missingId;
      }

      id = R.id.layout_confirm;
      LinearLayout layoutConfirm = rootView.findViewById(id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.layout_confirm_order;
      LinearLayout layoutConfirmOrder = rootView.findViewById(id);
      if (layoutConfirmOrder == null) {
        break missingId;
      }

      id = R.id.layout_delivery_date;
      LinearLayout layoutDeliveryDate = rootView.findViewById(id);
      if (layoutDeliveryDate == null) {
        break missingId;
      }

      id = R.id.layout_delivery_time;
      LinearLayout layoutDeliveryTime = rootView.findViewById(id);
      if (layoutDeliveryTime == null) {
        break missingId;
      }

      id = R.id.layout_payment;
      LinearLayout layoutPayment = rootView.findViewById(id);
      if (layoutPayment == null) {
        break missingId;
      }

      id = R.id.layout_payment_type;
      LinearLayout layoutPaymentType = rootView.findViewById(id);
      if (layoutPaymentType == null) {
        break missingId;
      }

      // The root serves as ldlCheckout, so id is not changed and no null check is made; a root
      // that is not a LoaderLayout throws ClassCastException here, before any later lookup runs.
      LoaderLayout ldlCheckout = (LoaderLayout) rootView;

      // Lookups resume after the root is assigned; id is set again first, so a missing ll_address
      // is reported by its own ID.
      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.radio_group_del_later;
      RadioGroup radioGroupDelLater = rootView.findViewById(id);
      if (radioGroupDelLater == null) {
        break missingId;
      }

      id = R.id.radio_group_del_now;
      RadioGroup radioGroupDelNow = rootView.findViewById(id);
      if (radioGroupDelNow == null) {
        break missingId;
      }

      id = R.id.rcv_address;
      GravitySnapRecyclerView rcvAddress = rootView.findViewById(id);
      if (rcvAddress == null) {
        break missingId;
      }

      id = R.id.rgb_deliver_now;
      RadioButton rgbDeliverNow = rootView.findViewById(id);
      if (rgbDeliverNow == null) {
        break missingId;
      }

      id = R.id.rgb_schedule_delivery;
      RadioButton rgbScheduleDelivery = rootView.findViewById(id);
      if (rgbScheduleDelivery == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_not_verified;
      TextView tvNotVerified = rootView.findViewById(id);
      if (tvNotVerified == null) {
        break missingId;
      }

      id = R.id.txv_change_number;
      TextView txvChangeNumber = rootView.findViewById(id);
      if (txvChangeNumber == null) {
        break missingId;
      }

      id = R.id.txv_delivery_date;
      TextView txvDeliveryDate = rootView.findViewById(id);
      if (txvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.txv_manage_address;
      TextView txvManageAddress = rootView.findViewById(id);
      if (txvManageAddress == null) {
        break missingId;
      }

      id = R.id.txv_max_delivery_time;
      TextView txvMaxDeliveryTime = rootView.findViewById(id);
      if (txvMaxDeliveryTime == null) {
        break missingId;
      }

      id = R.id.txv_phone_number;
      TextView txvPhoneNumber = rootView.findViewById(id);
      if (txvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txv_select_payment;
      TextView txvSelectPayment = rootView.findViewById(id);
      if (txvSelectPayment == null) {
        break missingId;
      }

      id = R.id.txv_select_schedule;
      TextView txvSelectSchedule = rootView.findViewById(id);
      if (txvSelectSchedule == null) {
        break missingId;
      }

      id = R.id.txv_total_payable;
      TextView txvTotalPayable = rootView.findViewById(id);
      if (txvTotalPayable == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null; the second cast of rootView cannot
      // fail, because the same cast already succeeded for ldlCheckout.
      return new BottomSheetGroceryCheckoutBinding((LoaderLayout) rootView, bottomSheet,
          btnEasyConfirm, btnVerifyContact, imgCash, imgPaymentArrow, imvCardImage,
          layoutAddNewCard, layoutConfirm, layoutConfirmOrder, layoutDeliveryDate,
          layoutDeliveryTime, layoutPayment, layoutPaymentType, ldlCheckout, llAddress,
          radioGroupDelLater, radioGroupDelNow, rcvAddress, rgbDeliverNow, rgbScheduleDelivery,
          shadow, tvCardName, tvNotVerified, txvChangeNumber, txvDeliveryDate, txvManageAddress,
          txvMaxDeliveryTime, txvPhoneNumber, txvSelectPayment, txvSelectSchedule, txvTotalPayable);
    }
    // Converts the stored numeric ID to its package:type/entry name so the message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never holds a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
