/*
 * Wraps the views of the choice-selection screen, whose root is a LoaderLayout, in one object of
 * non-null fields. inflate builds the view tree and hands it to bind. bind looks up each child by
 * id in a fixed order and stops at the first one absent, throwing a NullPointerException that
 * names it. A successful bind yields a binding whose fields all point into that single tree, and
 * getRoot returns the tree's top view for use as screen content. Instances come only from bind,
 * because the constructor is private.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Implements ViewBinding so callers can handle it generically through getRoot.
 */
public final class ActivityChoiceSelectionBinding implements ViewBinding {
  /**
   * Holds the inflated top view. bind casts it to LoaderLayout, so a layout with another root type
   * fails at that cast with a ClassCastException.
   */
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextInputEditText etInstructions;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageButton imgBtnQuantityAdd;

  @NonNull
  public final ImageButton imgBtnQuantitySubtract;

  @NonNull
  public final FrameLayout layoutChoiceList;

  @NonNull
  public final LinearLayout layoutDone;

  @NonNull
  public final LinearLayout layoutMenuDetails;

  @NonNull
  public final LinearLayout layoutQty;

  @NonNull
  public final LinearLayout llCartFooter;

  /**
   * Same object as rootView: bind assigns it from the root cast rather than from a findViewById
   * lookup, so it needs no null check.
   */
  @NonNull
  public final LoaderLayout loaderLayoutChoiceSelection;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final SimpleDraweeView menuImage;

  @NonNull
  public final NestedScrollView nsvMenu;

  @NonNull
  public final RecyclerView rcvFoodChoices;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txvAddToCart;

  @NonNull
  public final TextView txvCartQty;

  @NonNull
  public final TextView txvFoodItemName;

  @NonNull
  public final TextView txvItemCount;

  @NonNull
  public final TextView txvItemCuisine;

  @NonNull
  public final TextView txvItemDescription;

  @NonNull
  public final TextView txvPrice;

  /**
   * Stores the views as given, with no checks of its own. bind is the only caller, and it passes
   * only lookups that already passed their null checks.
   */
  private ActivityChoiceSelectionBinding(@NonNull LoaderLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextInputEditText etInstructions, @NonNull ImageView imgBack,
      @NonNull ImageButton imgBtnQuantityAdd, @NonNull ImageButton imgBtnQuantitySubtract,
      @NonNull FrameLayout layoutChoiceList, @NonNull LinearLayout layoutDone,
      @NonNull LinearLayout layoutMenuDetails, @NonNull LinearLayout layoutQty,
      @NonNull LinearLayout llCartFooter, @NonNull LoaderLayout loaderLayoutChoiceSelection,
      @NonNull CoordinatorLayout mainContent, @NonNull SimpleDraweeView menuImage,
      @NonNull NestedScrollView nsvMenu, @NonNull RecyclerView rcvFoodChoices,
      @NonNull Toolbar toolbar, @NonNull TextView txvAddToCart, @NonNull TextView txvCartQty,
      @NonNull TextView txvFoodItemName, @NonNull TextView txvItemCount,
      @NonNull TextView txvItemCuisine, @NonNull TextView txvItemDescription,
      @NonNull TextView txvPrice) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.etInstructions = etInstructions;
    this.imgBack = imgBack;
    this.imgBtnQuantityAdd = imgBtnQuantityAdd;
    this.imgBtnQuantitySubtract = imgBtnQuantitySubtract;
    this.layoutChoiceList = layoutChoiceList;
    this.layoutDone = layoutDone;
    this.layoutMenuDetails = layoutMenuDetails;
    this.layoutQty = layoutQty;
    this.llCartFooter = llCartFooter;
    this.loaderLayoutChoiceSelection = loaderLayoutChoiceSelection;
    this.mainContent = mainContent;
    this.menuImage = menuImage;
    this.nsvMenu = nsvMenu;
    this.rcvFoodChoices = rcvFoodChoices;
    this.toolbar = toolbar;
    this.txvAddToCart = txvAddToCart;
    this.txvCartQty = txvCartQty;
    this.txvFoodItemName = txvFoodItemName;
    this.txvItemCount = txvItemCount;
    this.txvItemCuisine = txvItemCuisine;
    this.txvItemDescription = txvItemDescription;
    this.txvPrice = txvPrice;
  }

  /**
   * Narrows ViewBinding's View return type to LoaderLayout and returns the object also held in
   * loaderLayoutChoiceSelection.
   */
  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater applies no parent layout params to the root and
   * leaves it detached.
   */
  @NonNull
  public static ActivityChoiceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still attaching false lets the inflater build the root's layout params
    // for the parent's type, while the attach itself is done by hand just below.
    View root = inflater.inflate(R.layout.activity_choice_selection, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, so a parent is
    // required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned fields refer to the same views that now sit
    // inside parent.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere. findViewById searches the root and all its descendants, so
   * each required id must exist somewhere inside rootView.
   */
  @NonNull
  public static ActivityChoiceSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: each missing view breaks out to the throw after it. Falling all the way
    // through means every lookup succeeded, and the return inside the block then ends the method.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first one, starting
      // from appbar, is named in the exception.
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.et_instructions;
      TextInputEditText etInstructions = rootView.findViewById(id);
      if (etInstructions == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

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

      id = R.id.layout_choice_list;
      FrameLayout layoutChoiceList = rootView.findViewById(id);
      if (layoutChoiceList == null) {
        break missingId;
      }

      id = R.id.layout_done;
      LinearLayout layoutDone = rootView.findViewById(id);
      if (layoutDone == null) {
        break missingId;
      }

      id = R.id.layout_menu_details;
      LinearLayout layoutMenuDetails = rootView.findViewById(id);
      if (layoutMenuDetails == null) {
        break missingId;
      }

      id = R.id.layout_qty;
      LinearLayout layoutQty = rootView.findViewById(id);
      if (layoutQty == null) {
        break missingId;
      }

      id = R.id.ll_cart_footer;
      LinearLayout llCartFooter = rootView.findViewById(id);
      if (llCartFooter == null) {
        break missingId;
      }

      // The cast comes after the eleven earlier lookups, so a missing earlier view is reported
      // before a root of another type is detected.
      LoaderLayout loaderLayoutChoiceSelection = (LoaderLayout) rootView;

      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.menu_image;
      SimpleDraweeView menuImage = rootView.findViewById(id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.nsv_menu;
      NestedScrollView nsvMenu = rootView.findViewById(id);
      if (nsvMenu == null) {
        break missingId;
      }

      id = R.id.rcv_food_choices;
      RecyclerView rcvFoodChoices = rootView.findViewById(id);
      if (rcvFoodChoices == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txv_add_to_cart;
      TextView txvAddToCart = rootView.findViewById(id);
      if (txvAddToCart == null) {
        break missingId;
      }

      id = R.id.txv_cart_qty;
      TextView txvCartQty = rootView.findViewById(id);
      if (txvCartQty == null) {
        break missingId;
      }

      id = R.id.txv_food_item_name;
      TextView txvFoodItemName = rootView.findViewById(id);
      if (txvFoodItemName == null) {
        break missingId;
      }

      id = R.id.txv_item_count;
      TextView txvItemCount = rootView.findViewById(id);
      if (txvItemCount == null) {
        break missingId;
      }

      id = R.id.txv_item_cuisine;
      TextView txvItemCuisine = rootView.findViewById(id);
      if (txvItemCuisine == null) {
        break missingId;
      }

      id = R.id.txv_item_description;
      TextView txvItemDescription = rootView.findViewById(id);
      if (txvItemDescription == null) {
        break missingId;
      }

      id = R.id.txv_price;
      TextView txvPrice = rootView.findViewById(id);
      if (txvPrice == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Many of these share the
      // TextView type, so swapping two of them, such as txvPrice and txvItemCount, would still
      // compile but bind each field to the other's view.
      return new ActivityChoiceSelectionBinding((LoaderLayout) rootView, appbar, collapsingToolbar,
          etInstructions, imgBack, imgBtnQuantityAdd, imgBtnQuantitySubtract, layoutChoiceList,
          layoutDone, layoutMenuDetails, layoutQty, llCartFooter, loaderLayoutChoiceSelection,
          mainContent, menuImage, nsvMenu, rcvFoodChoices, toolbar, txvAddToCart, txvCartQty,
          txvFoodItemName, txvItemCount, txvItemCuisine, txvItemDescription, txvPrice);
    }
    // Reached only through a break, so id holds the lookup that failed. getResourceName renders it
    // as "package:type/entry", e.g. "com.lorrovia.androidapp:id/txv_price".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers receive either a fully populated binding or
    // this exception, never a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
