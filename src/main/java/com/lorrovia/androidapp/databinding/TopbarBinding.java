/*
 * Gives typed access to the views of the topbar layout: inflate builds the tree from
 * R.layout.topbar, optionally adds it to a parent, and hands it to bind. bind looks up seventeen
 * child views by id and stores them, with the root, in final fields. If an id is not found, bind
 * throws a NullPointerException naming the first such id in lookup order, so a caller gets either
 * a fully populated binding or none. bind can also be called directly on a tree the caller
 * inflated, as long as its root is a LinearLayout.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

/**
 * Instances come only from bind through the private constructor, so every public field is non-null
 * once a caller holds one.
 */
public final class TopbarBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed LinearLayout because bind casts to it, and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvCart;

  @NonNull
  public final ImageView imvFilter;

  @NonNull
  public final ImageView imvNavIcon;

  @NonNull
  public final ImageView imvSearch;

  @NonNull
  public final ImageView imvShare;

  @NonNull
  public final FrameLayout layoutNavCart;

  @NonNull
  public final LinearLayout llLocationLayoutRest;

  @NonNull
  public final LinearLayout lnlLocationContainer;

  @NonNull
  public final TextView locationHeader;

  @NonNull
  public final Space topBarSpace;

  @NonNull
  public final TextView txvAmount;

  @NonNull
  public final TextView txvBackToMenu;

  @NonNull
  public final TextView txvCartCount;

  @NonNull
  public final TextView txvCurrentLocation;

  @NonNull
  public final TextView txvDeliveryAddress;

  @NonNull
  public final TextView txvLangChange;

  @NonNull
  public final TextView txvTopBarTitle;

  /**
   * Only stores references; all checking happens in bind before this runs.
   */
  private TopbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvCart,
      @NonNull ImageView imvFilter, @NonNull ImageView imvNavIcon, @NonNull ImageView imvSearch,
      @NonNull ImageView imvShare, @NonNull FrameLayout layoutNavCart,
      @NonNull LinearLayout llLocationLayoutRest, @NonNull LinearLayout lnlLocationContainer,
      @NonNull TextView locationHeader, @NonNull Space topBarSpace, @NonNull TextView txvAmount,
      @NonNull TextView txvBackToMenu, @NonNull TextView txvCartCount,
      @NonNull TextView txvCurrentLocation, @NonNull TextView txvDeliveryAddress,
      @NonNull TextView txvLangChange, @NonNull TextView txvTopBarTitle) {
    this.rootView = rootView;
    this.imvCart = imvCart;
    this.imvFilter = imvFilter;
    this.imvNavIcon = imvNavIcon;
    this.imvSearch = imvSearch;
    this.imvShare = imvShare;
    this.layoutNavCart = layoutNavCart;
    this.llLocationLayoutRest = llLocationLayoutRest;
    this.lnlLocationContainer = lnlLocationContainer;
    this.locationHeader = locationHeader;
    this.topBarSpace = topBarSpace;
    this.txvAmount = txvAmount;
    this.txvBackToMenu = txvBackToMenu;
    this.txvCartCount = txvCartCount;
    this.txvCurrentLocation = txvCurrentLocation;
    this.txvDeliveryAddress = txvDeliveryAddress;
    this.txvLangChange = txvLangChange;
    this.txvTopBarTitle = txvTopBarTitle;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with null and false, so the root is built detached and
   * with no container to base its layout params on.
   */
  @NonNull
  public static TopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static TopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, but attach is false, so bind
    // receives the layout's own root rather than the parent; attaching happens only through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so ids may sit at any depth. For example,
   * if imv_cart exists but imv_filter does not, id holds R.id.imv_filter when the block is left
   * and the message names that resource.
   */
  @NonNull
  public static TopbarBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imv_cart;
      ImageView imvCart = rootView.findViewById(id);
      if (imvCart == null) {
        break missingId;
      }

      id = R.id.imv_filter;
      ImageView imvFilter = rootView.findViewById(id);
      if (imvFilter == null) {
        break missingId;
      }

      id = R.id.imv_nav_icon;
      ImageView imvNavIcon = rootView.findViewById(id);
      if (imvNavIcon == null) {
        break missingId;
      }

      id = R.id.imv_search;
      ImageView imvSearch = rootView.findViewById(id);
      if (imvSearch == null) {
        break missingId;
      }

      id = R.id.imv_share;
      ImageView imvShare = rootView.findViewById(id);
      if (imvShare == null) {
        break missingId;
      }

      id = R.id.layout_nav_cart;
      FrameLayout layoutNavCart = rootView.findViewById(id);
      if (layoutNavCart == null) {
        break missingId;
      }

      id = R.id.ll_location_layout_rest;
      LinearLayout llLocationLayoutRest = rootView.findViewById(id);
      if (llLocationLayoutRest == null) {
        break missingId;
      }

      id = R.id.lnl_location_container;
      LinearLayout lnlLocationContainer = rootView.findViewById(id);
      if (lnlLocationContainer == null) {
        break missingId;
      }

      id = R.id.location_header;
      TextView locationHeader = rootView.findViewById(id);
      if (locationHeader == null) {
        break missingId;
      }

      id = R.id.top_bar_space;
      Space topBarSpace = rootView.findViewById(id);
      if (topBarSpace == null) {
        break missingId;
      }

      id = R.id.txv_amount;
      TextView txvAmount = rootView.findViewById(id);
      if (txvAmount == null) {
        break missingId;
      }

      id = R.id.txv_back_to_menu;
      TextView txvBackToMenu = rootView.findViewById(id);
      if (txvBackToMenu == null) {
        break missingId;
      }

      id = R.id.txv_cart_count;
      TextView txvCartCount = rootView.findViewById(id);
      if (txvCartCount == null) {
        break missingId;
      }

      id = R.id.txv_current_location;
      TextView txvCurrentLocation = rootView.findViewById(id);
      if (txvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.txv_delivery_address;
      TextView txvDeliveryAddress = rootView.findViewById(id);
      if (txvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.txv_lang_change;
      TextView txvLangChange = rootView.findViewById(id);
      if (txvLangChange == null) {
        break missingId;
      }

      id = R.id.txv_top_bar_title;
      TextView txvTopBarTitle = rootView.findViewById(id);
      if (txvTopBarTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a LinearLayout, even when
      // every child was found.
      return new TopbarBinding((LinearLayout) rootView, imvCart, imvFilter, imvNavIcon, imvSearch,
          imvShare, layoutNavCart, llLocationLayoutRest, lnlLocationContainer, locationHeader,
          topBarSpace, txvAmount, txvBackToMenu, txvCartCount, txvCurrentLocation,
          txvDeliveryAddress, txvLangChange, txvTopBarTitle);
    }
    // Reached only through a break. getResourceName turns the int id into its readable resource
    // name for the message, and throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
