/*
 * Binds the restaurant cart screen, whose root is a RelativeLayout, exposing fourteen child views
 * as public final fields. The inflate methods build the tree and hand its root to bind, which
 * passes every found view to the private constructor. Unlike the loader-rooted bindings, here the
 * LoaderLayout is a descendant found by ID rather than the root itself. A missing view stops
 * binding with an exception naming the first ID not found.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class ActivityRestaurantCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCheckout;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LinearLayout layoutTopBar;

  /**
   * Found by ID inside the root, so this is a separate view from rootView, not an alias of it.
   */
  @NonNull
  public final LoaderLayout loaderLayoutRestaurantCart;

  @NonNull
  public final TextView pointsEarn;

  @NonNull
  public final RecyclerView rcvRestaurantCart;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final TextView tvErr;

  @NonNull
  public final TextView txvMenu;

  @NonNull
  public final TextView txvTitle;

  @NonNull
  public final TextView txvTotalAmount;

  @NonNull
  public final TextView txvTotalItems;

  private ActivityRestaurantCartBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutCheckout, @NonNull RelativeLayout layoutContent,
      @NonNull LinearLayout layoutTopBar, @NonNull LoaderLayout loaderLayoutRestaurantCart,
      @NonNull TextView pointsEarn, @NonNull RecyclerView rcvRestaurantCart,
      @NonNull RelativeLayout rlNoData, @NonNull TextView tvErr, @NonNull TextView txvMenu,
      @NonNull TextView txvTitle, @NonNull TextView txvTotalAmount, @NonNull TextView txvTotalItems) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutBottom = layoutBottom;
    this.layoutCheckout = layoutCheckout;
    this.layoutContent = layoutContent;
    this.layoutTopBar = layoutTopBar;
    this.loaderLayoutRestaurantCart = loaderLayoutRestaurantCart;
    this.pointsEarn = pointsEarn;
    this.rcvRestaurantCart = rcvRestaurantCart;
    this.rlNoData = rlNoData;
    this.tvErr = tvErr;
    this.txvMenu = txvMenu;
    this.txvTitle = txvTitle;
    this.txvTotalAmount = txvTotalAmount;
    this.txvTotalItems = txvTotalItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, so callers need no cast to use root-specific
    // methods.
    return rootView;
  }

  @NonNull
  public static ActivityRestaurantCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the view is neither given container layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestaurantCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, not the parent, which
    // bind requires. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_restaurant_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestaurantCartBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported after the block.
    int id;
    // All fourteen lookups run in field order. Any null breaks out with id holding the ID just
    // tried. For example, if img_back is found but layout_bottom is missing, the message names
    // layout_bottom and no later lookup runs.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_checkout;
      LinearLayout layoutCheckout = rootView.findViewById(id);
      if (layoutCheckout == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      LinearLayout layoutTopBar = rootView.findViewById(id);
      if (layoutTopBar == null) {
        break missingId;
      }

      // An ordinary lookup, so an absent loader is reported by name like any other view instead of
      // failing a cast.
      id = R.id.loader_layout_restaurant_cart;
      LoaderLayout loaderLayoutRestaurantCart = rootView.findViewById(id);
      if (loaderLayoutRestaurantCart == null) {
        break missingId;
      }

      id = R.id.points_earn;
      TextView pointsEarn = rootView.findViewById(id);
      if (pointsEarn == null) {
        break missingId;
      }

      id = R.id.rcv_restaurant_cart;
      RecyclerView rcvRestaurantCart = rootView.findViewById(id);
      if (rcvRestaurantCart == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = rootView.findViewById(id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.tv_err;
      TextView tvErr = rootView.findViewById(id);
      if (tvErr == null) {
        break missingId;
      }

      id = R.id.txv_menu;
      TextView txvMenu = rootView.findViewById(id);
      if (txvMenu == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = rootView.findViewById(id);
      if (txvTitle == null) {
        break missingId;
      }

      id = R.id.txv_total_amount;
      TextView txvTotalAmount = rootView.findViewById(id);
      if (txvTotalAmount == null) {
        break missingId;
      }

      id = R.id.txv_total_items;
      TextView txvTotalItems = rootView.findViewById(id);
      if (txvTotalItems == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Finding all fourteen children does
      // not guarantee this, and any other root type throws ClassCastException here.
      return new ActivityRestaurantCartBinding((RelativeLayout) rootView, imgBack, layoutBottom,
          layoutCheckout, layoutContent, layoutTopBar, loaderLayoutRestaurantCart, pointsEarn,
          rcvRestaurantCart, rlNoData, tvErr, txvMenu, txvTitle, txvTotalAmount, txvTotalItems);
    }
    // Reached only through a break, so id is the first required view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
