/*
 * Collects the required views of the bottom_sheet_easy_checkout tree into thirty public final
 * fields, so checkout code can reach each one without its own lookups. inflate creates the tree,
 * always unattached at first, and optionally adds it to a parent. bind then searches twenty-nine
 * ids in field order and passes the results, plus the root, to the private constructor. The first
 * absent id stops bind with a NullPointerException carrying the resource name, so no partly filled
 * binding exists. The root has to be a LoaderLayout and serves both as rootView and as
 * ldlQuickCheckout.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public final class BottomSheetEasyCheckoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and ldlQuickCheckout refers to the same object.
   */
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  /**
   * Declared as TextView, so any TextView or subclass under btn_easy_confirm satisfies bind.
   */
  @NonNull
  public final TextView btnEasyConfirm;

  @NonNull
  public final ImageView imgBtnQuantityAdd;

  @NonNull
  public final ImageView imgBtnQuantitySubtract;

  @NonNull
  public final SimpleDraweeView imvCardImage;

  @NonNull
  public final LinearLayout layoutAddCard;

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final LinearLayout layoutConfirmOrder;

  @NonNull
  public final LinearLayout layoutPayment;

  /**
   * Filled from the root itself, not by an id search, so it can never be the missing view that
   * bind reports.
   */
  @NonNull
  public final LoaderLayout ldlQuickCheckout;

  @NonNull
  public final LinearLayout llAddAddress;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llItemCount;

  /**
   * Only the reference is held; this class sets no adapter, layout manager or data on it.
   */
  @NonNull
  public final RecyclerView rcvAddress;

  @NonNull
  public final RadioButton rgbCashOnDelivery;

  /**
   * Typed as plain View, so any widget carrying the shadow id passes the lookup; bind checks only
   * that it exists.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvAddComment;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView txvAddCards;

  @NonNull
  public final TextView txvAddressDescription;

  @NonNull
  public final TextView txvAddressTitle;

  @NonNull
  public final TextView txvDescrip;

  @NonNull
  public final TextView txvFoodInstruction;

  /**
   * Typed TextSwitcher, so the view under txv_item_count must be a TextSwitcher or subclass, or
   * the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final TextSwitcher txvItemCount;

  @NonNull
  public final TextView txvManageAddress;

  @NonNull
  public final TextView txvName;

  @NonNull
  public final TextView txvQtyPrice;

  @NonNull
  public final TextView txvRestaurantName;

  @NonNull
  public final TextView txvTotalPayable;

  @NonNull
  public final TextView txvTotalPrice;

  /**
   * Private, with bind as its only caller; the thirty-one arguments must line up in order with the
   * fields, and because many share the LinearLayout or TextView type, a swapped pair would still
   * compile.
   */
  private BottomSheetEasyCheckoutBinding(@NonNull LoaderLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull TextView btnEasyConfirm,
      @NonNull ImageView imgBtnQuantityAdd, @NonNull ImageView imgBtnQuantitySubtract,
      @NonNull SimpleDraweeView imvCardImage, @NonNull LinearLayout layoutAddCard,
      @NonNull LinearLayout layoutConfirm, @NonNull LinearLayout layoutConfirmOrder,
      @NonNull LinearLayout layoutPayment, @NonNull LoaderLayout ldlQuickCheckout,
      @NonNull LinearLayout llAddAddress, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llItemCount, @NonNull RecyclerView rcvAddress,
      @NonNull RadioButton rgbCashOnDelivery, @NonNull View shadow, @NonNull TextView tvAddComment,
      @NonNull TextView tvCardName, @NonNull TextView txvAddCards,
      @NonNull TextView txvAddressDescription, @NonNull TextView txvAddressTitle,
      @NonNull TextView txvDescrip, @NonNull TextView txvFoodInstruction,
      @NonNull TextSwitcher txvItemCount, @NonNull TextView txvManageAddress,
      @NonNull TextView txvName, @NonNull TextView txvQtyPrice, @NonNull TextView txvRestaurantName,
      @NonNull TextView txvTotalPayable, @NonNull TextView txvTotalPrice) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnEasyConfirm = btnEasyConfirm;
    this.imgBtnQuantityAdd = imgBtnQuantityAdd;
    this.imgBtnQuantitySubtract = imgBtnQuantitySubtract;
    this.imvCardImage = imvCardImage;
    this.layoutAddCard = layoutAddCard;
    this.layoutConfirm = layoutConfirm;
    this.layoutConfirmOrder = layoutConfirmOrder;
    this.layoutPayment = layoutPayment;
    this.ldlQuickCheckout = ldlQuickCheckout;
    this.llAddAddress = llAddAddress;
    this.llAddress = llAddress;
    this.llItemCount = llItemCount;
    this.rcvAddress = rcvAddress;
    this.rgbCashOnDelivery = rgbCashOnDelivery;
    this.shadow = shadow;
    this.tvAddComment = tvAddComment;
    this.tvCardName = tvCardName;
    this.txvAddCards = txvAddCards;
    this.txvAddressDescription = txvAddressDescription;
    this.txvAddressTitle = txvAddressTitle;
    this.txvDescrip = txvDescrip;
    this.txvFoodInstruction = txvFoodInstruction;
    this.txvItemCount = txvItemCount;
    this.txvManageAddress = txvManageAddress;
    this.txvName = txvName;
    this.txvQtyPrice = txvQtyPrice;
    this.txvRestaurantName = txvRestaurantName;
    this.txvTotalPayable = txvTotalPayable;
    this.txvTotalPrice = txvTotalPrice;
  }

  /**
   * Covariant override of ViewBinding.getRoot, returning LoaderLayout instead of View.
   */
  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root has no layout params from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static BottomSheetEasyCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEasyCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // type while leaving attachment to the check below.
    View root = inflater.inflate(R.layout.bottom_sheet_easy_checkout, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEasyCheckoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search the id is stored in id, so breaking out leaves it naming the first view
    // not found; for example, if ll_address and txv_name are both absent, ll_address is reported
    // because it is searched earlier.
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

      id = R.id.img_btn_quantity_add;
      ImageView imgBtnQuantityAdd = rootView.findViewById(id);
      if (imgBtnQuantityAdd == null) {
        break missingId;
      }

      id = R.id.img_btn_quantity_subtract;
      ImageView imgBtnQuantitySubtract = rootView.findViewById(id);
      if (imgBtnQuantitySubtract == null) {
        break missingId;
      }

      id = R.id.imv_card_image;
      SimpleDraweeView imvCardImage = rootView.findViewById(id);
      if (imvCardImage == null) {
        break missingId;
      }

      id = R.id.layout_add_card;
      LinearLayout layoutAddCard = rootView.findViewById(id);
      if (layoutAddCard == null) {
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

      id = R.id.layout_payment;
      LinearLayout layoutPayment = rootView.findViewById(id);
      if (layoutPayment == null) {
        break missingId;
      }

      // A cast of the root, not a search; a root that is not a LoaderLayout throws
      // ClassCastException here, once the nine preceding lookups have succeeded.
      LoaderLayout ldlQuickCheckout = (LoaderLayout) rootView;

      id = R.id.ll_add_address;
      LinearLayout llAddAddress = rootView.findViewById(id);
      if (llAddAddress == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_item_count;
      LinearLayout llItemCount = rootView.findViewById(id);
      if (llItemCount == null) {
        break missingId;
      }

      id = R.id.rcv_address;
      RecyclerView rcvAddress = rootView.findViewById(id);
      if (rcvAddress == null) {
        break missingId;
      }

      id = R.id.rgb_cash_on_delivery;
      RadioButton rgbCashOnDelivery = rootView.findViewById(id);
      if (rgbCashOnDelivery == null) {
        break missingId;
      }

      id = R.id.shadow;
      // findViewById checks the root and then its descendants and returns the first match, so if
      // two views share an id, only the first one found is bound.
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_add_comment;
      TextView tvAddComment = rootView.findViewById(id);
      if (tvAddComment == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.txv_add_cards;
      TextView txvAddCards = rootView.findViewById(id);
      if (txvAddCards == null) {
        break missingId;
      }

      id = R.id.txv_address_description;
      TextView txvAddressDescription = rootView.findViewById(id);
      if (txvAddressDescription == null) {
        break missingId;
      }

      id = R.id.txv_address_title;
      TextView txvAddressTitle = rootView.findViewById(id);
      if (txvAddressTitle == null) {
        break missingId;
      }

      id = R.id.txv_descrip;
      TextView txvDescrip = rootView.findViewById(id);
      if (txvDescrip == null) {
        break missingId;
      }

      id = R.id.txv_food_instruction;
      TextView txvFoodInstruction = rootView.findViewById(id);
      if (txvFoodInstruction == null) {
        break missingId;
      }

      id = R.id.txv_item_count;
      TextSwitcher txvItemCount = rootView.findViewById(id);
      if (txvItemCount == null) {
        break missingId;
      }

      id = R.id.txv_manage_address;
      TextView txvManageAddress = rootView.findViewById(id);
      if (txvManageAddress == null) {
        break missingId;
      }

      id = R.id.txv_name;
      TextView txvName = rootView.findViewById(id);
      if (txvName == null) {
        break missingId;
      }

      id = R.id.txv_qty_price;
      TextView txvQtyPrice = rootView.findViewById(id);
      if (txvQtyPrice == null) {
        break missingId;
      }

      id = R.id.txv_restaurant_name;
      TextView txvRestaurantName = rootView.findViewById(id);
      if (txvRestaurantName == null) {
        break missingId;
      }

      id = R.id.txv_total_payable;
      TextView txvTotalPayable = rootView.findViewById(id);
      if (txvTotalPayable == null) {
        break missingId;
      }

      id = R.id.txv_total_price;
      TextView txvTotalPrice = rootView.findViewById(id);
      if (txvTotalPrice == null) {
        break missingId;
      }

      // Reached only if all twenty-nine searches found a view; rootView and ldlQuickCheckout
      // receive the same root object.
      return new BottomSheetEasyCheckoutBinding((LoaderLayout) rootView, bottomSheet, btnEasyConfirm,
          imgBtnQuantityAdd, imgBtnQuantitySubtract, imvCardImage, layoutAddCard, layoutConfirm,
          layoutConfirmOrder, layoutPayment, ldlQuickCheckout, llAddAddress, llAddress, llItemCount,
          rcvAddress, rgbCashOnDelivery, shadow, tvAddComment, tvCardName, txvAddCards,
          txvAddressDescription, txvAddressTitle, txvDescrip, txvFoodInstruction, txvItemCount,
          txvManageAddress, txvName, txvQtyPrice, txvRestaurantName, txvTotalPayable, txvTotalPrice);
    }
    // Maps the stored id to a name of the form package:id/entry, for example one ending in
    // id/rcv_address when that view was the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view yields this exception, never a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
