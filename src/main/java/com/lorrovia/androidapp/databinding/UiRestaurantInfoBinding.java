/*
 * Holds direct references to the views of the ui_restaurant_info layout, whose root is a
 * ScrollView, so callers reach each view through a field instead of looking it up by id. Instances
 * are made only by bind. The two inflate methods build the view tree from the layout and hand its
 * root to bind, and a caller who already has the tree can call bind directly. bind looks up every
 * required id under the root in a fixed order, then either passes all the found views to the
 * private constructor or throws on the first one that is absent. The fields never change after
 * construction, so a binding stays tied to the one view tree it was built from.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Every public field is final and set once in the private constructor, so a binding cannot be
 * pointed at other views; to bind a fresh view tree, call inflate or bind again and use the new
 * object.
 */
public final class UiRestaurantInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind sets it by casting the view it was given, so it
   * is the same object the caller passed in or that inflate created.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FlowLayout flRestPayment;

  @NonNull
  public final ImageButton imgBtnCall;

  @NonNull
  public final ImageButton imgBtnFav;

  @NonNull
  public final ImageButton imgBtnNavigateMap;

  /**
   * imvRestaurant and the eight numbered image views below are separate fields, each bound to its
   * own id, and bind requires all nine, so a layout that leaves out any one of them fails to bind.
   */
  @NonNull
  public final SimpleDraweeView imvRestaurant;

  @NonNull
  public final SimpleDraweeView imvRestaurant1;

  @NonNull
  public final SimpleDraweeView imvRestaurant2;

  @NonNull
  public final SimpleDraweeView imvRestaurant3;

  @NonNull
  public final SimpleDraweeView imvRestaurant4;

  @NonNull
  public final SimpleDraweeView imvRestaurant5;

  @NonNull
  public final SimpleDraweeView imvRestaurant6;

  @NonNull
  public final SimpleDraweeView imvRestaurant7;

  @NonNull
  public final SimpleDraweeView imvRestaurant8;

  /**
   * Containers are bound the same way as leaf views; findViewById searches the whole tree under
   * the root, so a view is found however deeply it is nested, and the binding does not record
   * which view sits inside which.
   */
  @NonNull
  public final LinearLayout layoutLowerImages;

  @NonNull
  public final LinearLayout layoutRestaurantImages;

  @NonNull
  public final LinearLayout llRestaurantAddress;

  @NonNull
  public final TextView txvAddressText;

  @NonNull
  public final TextView txvDeliveryTime;

  @NonNull
  public final TextView txvFoodType;

  @NonNull
  public final TextView txvImagesLabel;

  @NonNull
  public final TextView txvImgOverlay;

  @NonNull
  public final TextView txvMinOrderCost;

  @NonNull
  public final TextView txvOpenStatus;

  @NonNull
  public final TextView txvPayCash;

  @NonNull
  public final TextView txvPayCreditCard;

  @NonNull
  public final TextView txvPayCreditCardOnline;

  @NonNull
  public final TextView txvPayEpp;

  @NonNull
  public final TextView txvRestaurantAddress;

  @NonNull
  public final TextView txvRestaurantCuisine;

  @NonNull
  public final TextView txvRestaurantFacilities;

  @NonNull
  public final TextView txvRestaurantLocation;

  @NonNull
  public final TextView txvRestaurantName;

  @NonNull
  public final TextView txvRestaurantServices;

  /**
   * The three cards are typed as MaterialCardView, so the views with these ids must be
   * MaterialCardView or a subclass for the casts in bind to succeed.
   */
  @NonNull
  public final MaterialCardView viewRestaurantBranches;

  @NonNull
  public final MaterialCardView viewRestaurantLocations;

  @NonNull
  public final MaterialCardView viewRestaurantTimings;

  private UiRestaurantInfoBinding(@NonNull ScrollView rootView, @NonNull FlowLayout flRestPayment,
      @NonNull ImageButton imgBtnCall, @NonNull ImageButton imgBtnFav,
      @NonNull ImageButton imgBtnNavigateMap, @NonNull SimpleDraweeView imvRestaurant,
      @NonNull SimpleDraweeView imvRestaurant1, @NonNull SimpleDraweeView imvRestaurant2,
      @NonNull SimpleDraweeView imvRestaurant3, @NonNull SimpleDraweeView imvRestaurant4,
      @NonNull SimpleDraweeView imvRestaurant5, @NonNull SimpleDraweeView imvRestaurant6,
      @NonNull SimpleDraweeView imvRestaurant7, @NonNull SimpleDraweeView imvRestaurant8,
      @NonNull LinearLayout layoutLowerImages, @NonNull LinearLayout layoutRestaurantImages,
      @NonNull LinearLayout llRestaurantAddress, @NonNull TextView txvAddressText,
      @NonNull TextView txvDeliveryTime, @NonNull TextView txvFoodType,
      @NonNull TextView txvImagesLabel, @NonNull TextView txvImgOverlay,
      @NonNull TextView txvMinOrderCost, @NonNull TextView txvOpenStatus,
      @NonNull TextView txvPayCash, @NonNull TextView txvPayCreditCard,
      @NonNull TextView txvPayCreditCardOnline, @NonNull TextView txvPayEpp,
      @NonNull TextView txvRestaurantAddress, @NonNull TextView txvRestaurantCuisine,
      @NonNull TextView txvRestaurantFacilities, @NonNull TextView txvRestaurantLocation,
      @NonNull TextView txvRestaurantName, @NonNull TextView txvRestaurantServices,
      @NonNull MaterialCardView viewRestaurantBranches,
      @NonNull MaterialCardView viewRestaurantLocations,
      @NonNull MaterialCardView viewRestaurantTimings) {
    // Each argument is stored as it is and no view is copied, so changes made through a field act
    // on the live view in the tree.
    this.rootView = rootView;
    this.flRestPayment = flRestPayment;
    this.imgBtnCall = imgBtnCall;
    this.imgBtnFav = imgBtnFav;
    this.imgBtnNavigateMap = imgBtnNavigateMap;
    this.imvRestaurant = imvRestaurant;
    this.imvRestaurant1 = imvRestaurant1;
    this.imvRestaurant2 = imvRestaurant2;
    this.imvRestaurant3 = imvRestaurant3;
    this.imvRestaurant4 = imvRestaurant4;
    this.imvRestaurant5 = imvRestaurant5;
    this.imvRestaurant6 = imvRestaurant6;
    this.imvRestaurant7 = imvRestaurant7;
    this.imvRestaurant8 = imvRestaurant8;
    this.layoutLowerImages = layoutLowerImages;
    this.layoutRestaurantImages = layoutRestaurantImages;
    this.llRestaurantAddress = llRestaurantAddress;
    this.txvAddressText = txvAddressText;
    this.txvDeliveryTime = txvDeliveryTime;
    this.txvFoodType = txvFoodType;
    this.txvImagesLabel = txvImagesLabel;
    this.txvImgOverlay = txvImgOverlay;
    this.txvMinOrderCost = txvMinOrderCost;
    this.txvOpenStatus = txvOpenStatus;
    this.txvPayCash = txvPayCash;
    this.txvPayCreditCard = txvPayCreditCard;
    this.txvPayCreditCardOnline = txvPayCreditCardOnline;
    this.txvPayEpp = txvPayEpp;
    this.txvRestaurantAddress = txvRestaurantAddress;
    this.txvRestaurantCuisine = txvRestaurantCuisine;
    this.txvRestaurantFacilities = txvRestaurantFacilities;
    this.txvRestaurantLocation = txvRestaurantLocation;
    this.txvRestaurantName = txvRestaurantName;
    this.txvRestaurantServices = txvRestaurantServices;
    this.viewRestaurantBranches = viewRestaurantBranches;
    this.viewRestaurantLocations = viewRestaurantLocations;
    this.viewRestaurantTimings = viewRestaurantTimings;
  }

  /**
   * Returns the ScrollView type rather than a plain View, so callers can use scrolling methods on
   * it without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with no parent and attachToParent false; without a
   * parent the inflater builds no layout params for the root from the layout, so the caller must
   * add the root to a container itself.
   */
  @NonNull
  public static UiRestaurantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is used to produce layout params for the root and, if
   * attachToParent is true, to receive it; attachToParent true with a null parent reaches
   * parent.addView and throws NullPointerException.
   */
  @NonNull
  public static UiRestaurantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so that the new
    // root itself comes back here and can be passed to bind; with attach set to true the inflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.ui_restaurant_info, parent, false);
    // Attaching happens before bind, so if bind then throws, the root stays added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches the freshly inflated tree; for example, a layout edit that removes
    // txv_open_status makes this call throw with that id named in the message.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required ids, not only on trees made by inflate,
   * but the view passed in must itself be a ScrollView because it is cast to that type when the
   * binding is built.
   */
  @NonNull
  public static UiRestaurantInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Looks up the views in field order and stops at the first null; for example, if both
    // img_btn_call and txv_pay_cash are absent, id still holds img_btn_call when the block is
    // left, so the message names only that one.
    missingId: {
      id = R.id.fl_rest_payment;
      // findViewById checks the root and then its descendants and returns the first match, so if
      // two views share this id, only the first one found is bound; a found view of another type
      // fails the cast with ClassCastException rather than the missing-view error.
      FlowLayout flRestPayment = (FlowLayout) rootView.findViewById(id);
      // Setting id before each lookup is what lets the code after the block report which view was
      // absent.
      if (flRestPayment == null) {
        break missingId;
      }

      id = R.id.img_btn_call;
      ImageButton imgBtnCall = (ImageButton) rootView.findViewById(id);
      if (imgBtnCall == null) {
        break missingId;
      }

      id = R.id.img_btn_fav;
      ImageButton imgBtnFav = (ImageButton) rootView.findViewById(id);
      if (imgBtnFav == null) {
        break missingId;
      }

      id = R.id.img_btn_navigate_map;
      ImageButton imgBtnNavigateMap = (ImageButton) rootView.findViewById(id);
      if (imgBtnNavigateMap == null) {
        break missingId;
      }

      id = R.id.imv_restaurant;
      SimpleDraweeView imvRestaurant = (SimpleDraweeView) rootView.findViewById(id);
      if (imvRestaurant == null) {
        break missingId;
      }

      id = R.id.imv_restaurant_1;
      SimpleDraweeView imvRestaurant1 = (SimpleDraweeView) rootView.findViewById(id);
      if (imvRestaurant1 == null) {
        break missingId;
      }

      id = R.id.imv_restaurant_2;
      SimpleDraweeView imvRestaurant2 = (SimpleDraweeView) rootView.findViewById(id);
      if (imvRestaurant2 == null) {
        break missingId;
      }

      id = R.id.imv_restaurant_3;
      SimpleDraweeView imvRestaurant3 = (SimpleDraweeView) rootView.findViewById(id);
      if (imvRestaurant3 == null) {
        break missingId;
      }

      id = R.id.imv_restaurant_4;
      SimpleDraweeView imvRestaurant4 = (SimpleDraweeView) rootView.findViewById(id);
      if (imvRestaurant4 == null) {
        break missingId;
      }

      id = R.id.imv_restaurant_5;
      SimpleDraweeView imvRestaurant5 = (SimpleDraweeView) rootView.findViewById(id);
      if (imvRestaurant5 == null) {
        break missingId;
      }

      id = R.id.imv_restaurant_6;
      SimpleDraweeView imvRestaurant6 = (SimpleDraweeView) rootView.findViewById(id);
      if (imvRestaurant6 == null) {
        break missingId;
      }

      id = R.id.imv_restaurant_7;
      SimpleDraweeView imvRestaurant7 = (SimpleDraweeView) rootView.findViewById(id);
      if (imvRestaurant7 == null) {
        break missingId;
      }

      id = R.id.imv_restaurant_8;
      SimpleDraweeView imvRestaurant8 = (SimpleDraweeView) rootView.findViewById(id);
      if (imvRestaurant8 == null) {
        break missingId;
      }

      id = R.id.layout_lower_images;
      LinearLayout layoutLowerImages = (LinearLayout) rootView.findViewById(id);
      if (layoutLowerImages == null) {
        break missingId;
      }

      id = R.id.layout_restaurant_images;
      LinearLayout layoutRestaurantImages = (LinearLayout) rootView.findViewById(id);
      if (layoutRestaurantImages == null) {
        break missingId;
      }

      id = R.id.ll_restaurant_address;
      LinearLayout llRestaurantAddress = (LinearLayout) rootView.findViewById(id);
      if (llRestaurantAddress == null) {
        break missingId;
      }

      id = R.id.txv_address_text;
      TextView txvAddressText = (TextView) rootView.findViewById(id);
      if (txvAddressText == null) {
        break missingId;
      }

      id = R.id.txv_delivery_time;
      TextView txvDeliveryTime = (TextView) rootView.findViewById(id);
      if (txvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.txv_food_type;
      TextView txvFoodType = (TextView) rootView.findViewById(id);
      if (txvFoodType == null) {
        break missingId;
      }

      id = R.id.txv_images_label;
      TextView txvImagesLabel = (TextView) rootView.findViewById(id);
      if (txvImagesLabel == null) {
        break missingId;
      }

      id = R.id.txv_img_overlay;
      TextView txvImgOverlay = (TextView) rootView.findViewById(id);
      if (txvImgOverlay == null) {
        break missingId;
      }

      id = R.id.txv_min_order_cost;
      TextView txvMinOrderCost = (TextView) rootView.findViewById(id);
      if (txvMinOrderCost == null) {
        break missingId;
      }

      id = R.id.txv_open_status;
      TextView txvOpenStatus = (TextView) rootView.findViewById(id);
      if (txvOpenStatus == null) {
        break missingId;
      }

      id = R.id.txv_pay_cash;
      TextView txvPayCash = (TextView) rootView.findViewById(id);
      if (txvPayCash == null) {
        break missingId;
      }

      id = R.id.txv_pay_credit_card;
      TextView txvPayCreditCard = (TextView) rootView.findViewById(id);
      if (txvPayCreditCard == null) {
        break missingId;
      }

      id = R.id.txv_pay_credit_card_online;
      TextView txvPayCreditCardOnline = (TextView) rootView.findViewById(id);
      if (txvPayCreditCardOnline == null) {
        break missingId;
      }

      id = R.id.txv_pay_epp;
      TextView txvPayEpp = (TextView) rootView.findViewById(id);
      if (txvPayEpp == null) {
        break missingId;
      }

      id = R.id.txv_restaurant_address;
      TextView txvRestaurantAddress = (TextView) rootView.findViewById(id);
      if (txvRestaurantAddress == null) {
        break missingId;
      }

      id = R.id.txv_restaurant_cuisine;
      TextView txvRestaurantCuisine = (TextView) rootView.findViewById(id);
      if (txvRestaurantCuisine == null) {
        break missingId;
      }

      id = R.id.txv_restaurant_facilities;
      TextView txvRestaurantFacilities = (TextView) rootView.findViewById(id);
      if (txvRestaurantFacilities == null) {
        break missingId;
      }

      id = R.id.txv_restaurant_location;
      TextView txvRestaurantLocation = (TextView) rootView.findViewById(id);
      if (txvRestaurantLocation == null) {
        break missingId;
      }

      id = R.id.txv_restaurant_name;
      TextView txvRestaurantName = (TextView) rootView.findViewById(id);
      if (txvRestaurantName == null) {
        break missingId;
      }

      id = R.id.txv_restaurant_services;
      TextView txvRestaurantServices = (TextView) rootView.findViewById(id);
      if (txvRestaurantServices == null) {
        break missingId;
      }

      id = R.id.view_restaurant_branches;
      MaterialCardView viewRestaurantBranches = (MaterialCardView) rootView.findViewById(id);
      if (viewRestaurantBranches == null) {
        break missingId;
      }

      id = R.id.view_restaurant_locations;
      MaterialCardView viewRestaurantLocations = (MaterialCardView) rootView.findViewById(id);
      if (viewRestaurantLocations == null) {
        break missingId;
      }

      id = R.id.view_restaurant_timings;
      MaterialCardView viewRestaurantTimings = (MaterialCardView) rootView.findViewById(id);
      if (viewRestaurantTimings == null) {
        break missingId;
      }

      // Reached only when every required view was found; the root is cast to ScrollView only now,
      // so a root of another type throws ClassCastException after all the lookups have succeeded.
      return new UiRestaurantInfoBinding((ScrollView) rootView, flRestPayment, imgBtnCall, imgBtnFav,
          imgBtnNavigateMap, imvRestaurant, imvRestaurant1, imvRestaurant2, imvRestaurant3,
          imvRestaurant4, imvRestaurant5, imvRestaurant6, imvRestaurant7, imvRestaurant8,
          layoutLowerImages, layoutRestaurantImages, llRestaurantAddress, txvAddressText,
          txvDeliveryTime, txvFoodType, txvImagesLabel, txvImgOverlay, txvMinOrderCost,
          txvOpenStatus, txvPayCash, txvPayCreditCard, txvPayCreditCardOnline, txvPayEpp,
          txvRestaurantAddress, txvRestaurantCuisine, txvRestaurantFacilities,
          txvRestaurantLocation, txvRestaurantName, txvRestaurantServices, viewRestaurantBranches,
          viewRestaurantLocations, viewRestaurantTimings);
    }
    // Reached only through a break, so id holds the first id not found. getResourceName gives the
    // full name, for example "com.lorrovia.androidapp:id/fl_rest_payment".
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a binding with a null field; a caller that wants to tolerate a missing
    // view must catch this exception, because bind has no other way to report failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
