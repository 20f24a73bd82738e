/*
 * Binds the views of the checkout bottom-sheet layout to typed, final fields, so callers reach
 * each view without doing their own lookups. A caller either inflates the layout through one of
 * the two inflate methods, which both end in bind, or passes an already-inflated root straight to
 * bind. bind looks up the child views by ID in a fixed order. It stops at the first absent one and
 * throws a NullPointerException naming that ID, so a binding is only built once every lookup has
 * succeeded. The root must be a LoaderLayout: it is cast both for getRoot and for ldlCheckout, so
 * those two refer to the same object.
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Each public field holds a view reference that bind finds once. The fields are final, so a
 * binding points at the same view objects for its whole life, and a new inflate or bind call is
 * needed to reach a different hierarchy.
 */
public final class BottomSheetRestaurantCheckoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind fills this field and ldlCheckout with the same cast root,
   * so the two always refer to one object.
   */
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView btnEasyConfirm;

  @NonNull
  public final TextView btnVerifyContact;

  @NonNull
  public final MaterialCheckBox chbGift;

  @NonNull
  public final TextInputEditText edtRecipient;

  @NonNull
  public final TextInputEditText edtRecipientNo;

  @NonNull
  public final ImageView imgCash;

  @NonNull
  public final ImageView imgPaymentArrow;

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
  public final LinearLayout layoutGift;

  @NonNull
  public final LinearLayout layoutGiftDetails;

  @NonNull
  public final LinearLayout layoutPayment;

  @NonNull
  public final LinearLayout layoutPaymentType;

  /**
   * Unlike the other public fields, this one is not found by ID: it is the root view itself, cast
   * to LoaderLayout in bind.
   */
  @NonNull
  public final LoaderLayout ldlCheckout;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final RadioGroup radioGroupDelLater;

  @NonNull
  public final RadioGroup radioGroupDelNow;

  @NonNull
  public final GravitySnapRecyclerView rcvAddress;

  @NonNull
  public final RadioButton rgbDeliverNow;

  @NonNull
  public final RadioButton rgbScheduleDelivery;

  /**
   * Declared as a plain View, so whatever view class carries the shadow ID is accepted without a
   * class mismatch.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvNotVerified;

  @NonNull
  public final TextInputLayout txtInputRedeem;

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
   * Private, so bind is the only way to build an instance. It stores the references bind passes
   * without checking them, so the argument order in bind must match this parameter list; many
   * parameters share a type, such as TextView or LinearLayout.
   */
  private BottomSheetRestaurantCheckoutBinding(@NonNull LoaderLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull TextView btnEasyConfirm,
      @NonNull TextView btnVerifyContact, @NonNull MaterialCheckBox chbGift,
      @NonNull TextInputEditText edtRecipient, @NonNull TextInputEditText edtRecipientNo,
      @NonNull ImageView imgCash, @NonNull ImageView imgPaymentArrow,
      @NonNull SimpleDraweeView imvCardImage, @NonNull LinearLayout layoutAddNewCard,
      @NonNull LinearLayout layoutConfirm, @NonNull LinearLayout layoutConfirmOrder,
      @NonNull LinearLayout layoutDeliveryDate, @NonNull LinearLayout layoutDeliveryTime,
      @NonNull LinearLayout layoutGift, @NonNull LinearLayout layoutGiftDetails,
      @NonNull LinearLayout layoutPayment, @NonNull LinearLayout layoutPaymentType,
      @NonNull LoaderLayout ldlCheckout, @NonNull LinearLayout llAddress,
      @NonNull RadioGroup radioGroupDelLater, @NonNull RadioGroup radioGroupDelNow,
      @NonNull GravitySnapRecyclerView rcvAddress, @NonNull RadioButton rgbDeliverNow,
      @NonNull RadioButton rgbScheduleDelivery, @NonNull View shadow,
      @NonNull TextView tvCardName, @NonNull TextView tvNotVerified,
      @NonNull TextInputLayout txtInputRedeem, @NonNull TextView txvChangeNumber,
      @NonNull TextView txvDeliveryDate, @NonNull TextView txvManageAddress,
      @NonNull TextView txvMaxDeliveryTime, @NonNull TextView txvPhoneNumber,
      @NonNull TextView txvSelectPayment, @NonNull TextView txvSelectSchedule,
      @NonNull TextView txvTotalPayable) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnEasyConfirm = btnEasyConfirm;
    this.btnVerifyContact = btnVerifyContact;
    this.chbGift = chbGift;
    this.edtRecipient = edtRecipient;
    this.edtRecipientNo = edtRecipientNo;
    this.imgCash = imgCash;
    this.imgPaymentArrow = imgPaymentArrow;
    this.imvCardImage = imvCardImage;
    this.layoutAddNewCard = layoutAddNewCard;
    this.layoutConfirm = layoutConfirm;
    this.layoutConfirmOrder = layoutConfirmOrder;
    this.layoutDeliveryDate = layoutDeliveryDate;
    this.layoutDeliveryTime = layoutDeliveryTime;
    this.layoutGift = layoutGift;
    this.layoutGiftDetails = layoutGiftDetails;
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
    this.txtInputRedeem = txtInputRedeem;
    this.txvChangeNumber = txvChangeNumber;
    this.txvDeliveryDate = txvDeliveryDate;
    this.txvManageAddress = txvManageAddress;
    this.txvMaxDeliveryTime = txvMaxDeliveryTime;
    this.txvPhoneNumber = txvPhoneNumber;
    this.txvSelectPayment = txvSelectPayment;
    this.txvSelectSchedule = txvSelectSchedule;
    this.txvTotalPayable = txvTotalPayable;
  }

  /**
   * Returns the root already typed as LoaderLayout, the same object as ldlCheckout, so callers
   * need no cast of their own.
   */
  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root element are not turned into layout params
   * and the root is attached to nothing. The caller must add it to a hierarchy and supply params
   * itself.
   */
  @NonNull
  public static BottomSheetRestaurantCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRestaurantCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent still supplies
    // the root's layout params, and attaching is done separately below, so one path serves both
    // cases.
    View root = inflater.inflate(R.layout.bottom_sheet_restaurant_checkout, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the NullPointerException is
    // thrown with the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetRestaurantCheckoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each step assigns it before searching, so when a
    // break leaves the block, it still names the view that was not found.
    int id;
    // A break out of this labeled block skips the return and lands on the throw below. Reaching
    // the return means every lookup succeeded.
    missingId: {
      id = R.id.bottom_sheet;
      // findViewById searches the root and its descendants and returns the first match, or null.
      // The assignment casts the result to the declared type, so a view of another class under
      // this ID throws ClassCastException instead of the missing-view error. Example: if
      // btn_verify_contact is absent, the first two lookups succeed, id becomes
      // btn_verify_contact, the break fires and no later ID is searched.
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

      id = R.id.chb_gift;
      MaterialCheckBox chbGift = rootView.findViewById(id);
      if (chbGift == null) {
        break missingId;
      }

      id = R.id.edt_recipient;
      TextInputEditText edtRecipient = rootView.findViewById(id);
      if (edtRecipient == null) {
        break missingId;
      }

      id = R.id.edt_recipient_no;
      TextInputEditText edtRecipientNo = rootView.findViewById(id);
      if (edtRecipientNo == null) {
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

      id = R.id.layout_gift;
      LinearLayout layoutGift = rootView.findViewById(id);
      if (layoutGift == null) {
        break missingId;
      }

      id = R.id.layout_gift_details;
      LinearLayout layoutGiftDetails = rootView.findViewById(id);
      if (layoutGiftDetails == null) {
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

      // No lookup and no null check: the root itself is cast. A root that is not a LoaderLayout
      // throws ClassCastException here, after every earlier lookup has already passed.
      LoaderLayout ldlCheckout = (LoaderLayout) rootView;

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

      id = R.id.txt_input_redeem;
      TextInputLayout txtInputRedeem = rootView.findViewById(id);
      if (txtInputRedeem == null) {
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

      // The root is cast again for the rootView parameter, so getRoot and ldlCheckout receive the
      // same object. The arguments follow the field order exactly.
      return new BottomSheetRestaurantCheckoutBinding((LoaderLayout) rootView, bottomSheet,
          btnEasyConfirm, btnVerifyContact, chbGift, edtRecipient, edtRecipientNo, imgCash,
          imgPaymentArrow, imvCardImage, layoutAddNewCard, layoutConfirm, layoutConfirmOrder,
          layoutDeliveryDate, layoutDeliveryTime, layoutGift, layoutGiftDetails, layoutPayment,
          layoutPaymentType, ldlCheckout, llAddress, radioGroupDelLater, radioGroupDelNow,
          rcvAddress, rgbDeliverNow, rgbScheduleDelivery, shadow, tvCardName, tvNotVerified,
          txtInputRedeem, txvChangeNumber, txvDeliveryDate, txvManageAddress, txvMaxDeliveryTime,
          txvPhoneNumber, txvSelectPayment, txvSelectSchedule, txvTotalPayable);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a name of the form
    // package:type/entry, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException with that name appended, so
    // the failure shows at bind time rather than later, when a field would otherwise be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
