/*
 * Wraps the activity_grocery_choice layout so its views are reached through typed final fields
 * instead of repeated lookups. Callers get an instance from inflate, which inflates the layout and
 * hands the new tree to bind, or they call bind directly on a tree that is already inflated. bind
 * resolves every id and passes the results to the private constructor. The root must be a
 * LoaderLayout, and that one object serves as both the root and loaderLayoutChoiceSelection.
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

public final class ActivityGroceryChoiceBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageButton imgBtnQuantityAdd;

  @NonNull
  public final ImageButton imgBtnQuantitySubtract;

  @NonNull
  public final SimpleDraweeView itemImage;

  @NonNull
  public final FrameLayout layoutChoiceList;

  @NonNull
  public final LinearLayout layoutDone;

  @NonNull
  public final LinearLayout layoutMenuDetails;

  @NonNull
  public final LinearLayout layoutQty;

  /**
   * Not found by id: bind sets it by casting the root view, so it is always the same instance as
   * rootView.
   */
  @NonNull
  public final LoaderLayout loaderLayoutChoiceSelection;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final NestedScrollView nsvMenu;

  @NonNull
  public final RecyclerView rcvFoodChoices;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txvAddToCart;

  @NonNull
  public final TextView txvItemCount;

  @NonNull
  public final TextView txvItemDescription;

  @NonNull
  public final TextView txvItemName;

  /**
   * Private so that instances come only from bind, after every looked-up view has been checked for
   * null.
   */
  private ActivityGroceryChoiceBinding(@NonNull LoaderLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView imgBack, @NonNull ImageButton imgBtnQuantityAdd,
      @NonNull ImageButton imgBtnQuantitySubtract, @NonNull SimpleDraweeView itemImage,
      @NonNull FrameLayout layoutChoiceList, @NonNull LinearLayout layoutDone,
      @NonNull LinearLayout layoutMenuDetails, @NonNull LinearLayout layoutQty,
      @NonNull LoaderLayout loaderLayoutChoiceSelection, @NonNull CoordinatorLayout mainContent,
      @NonNull NestedScrollView nsvMenu, @NonNull RecyclerView rcvFoodChoices,
      @NonNull Toolbar toolbar, @NonNull TextView txvAddToCart, @NonNull TextView txvItemCount,
      @NonNull TextView txvItemDescription, @NonNull TextView txvItemName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.imgBack = imgBack;
    this.imgBtnQuantityAdd = imgBtnQuantityAdd;
    this.imgBtnQuantitySubtract = imgBtnQuantitySubtract;
    this.itemImage = itemImage;
    this.layoutChoiceList = layoutChoiceList;
    this.layoutDone = layoutDone;
    this.layoutMenuDetails = layoutMenuDetails;
    this.layoutQty = layoutQty;
    this.loaderLayoutChoiceSelection = loaderLayoutChoiceSelection;
    this.mainContent = mainContent;
    this.nsvMenu = nsvMenu;
    this.rcvFoodChoices = rcvFoodChoices;
    this.toolbar = toolbar;
    this.txvAddToCart = txvAddToCart;
    this.txvItemCount = txvItemCount;
    this.txvItemDescription = txvItemDescription;
    this.txvItemName = txvItemName;
  }

  /**
   * The return type is narrowed from the interface's View to LoaderLayout, so callers get the
   * loader root without casting.
   */
  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityGroceryChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false and added afterwards with addView.
   * This way bind receives the layout's own root rather than the parent, which LayoutInflater
   * returns when it attaches. Passing parent still lets the inflater build layout params for it.
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityGroceryChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_grocery_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroceryChoiceBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // id always holds the last id looked up, so breaking out of the labeled block leaves it naming
    // the view that came back null. Lookups run in a fixed order: if img_back and toolbar are both
    // absent, img_back is reported because its check comes first.
    missingId: {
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

      id = R.id.item_image;
      SimpleDraweeView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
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

      // Here the root itself is taken as this view by a cast, so id is not updated. A root that is
      // not a LoaderLayout throws ClassCastException instead of the missing-view error.
      LoaderLayout loaderLayoutChoiceSelection = (LoaderLayout) rootView;

      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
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

      id = R.id.txv_item_count;
      TextView txvItemCount = rootView.findViewById(id);
      if (txvItemCount == null) {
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

      // Reached only when every lookup succeeded. The root is cast to LoaderLayout a second time
      // for the constructor's rootView parameter.
      return new ActivityGroceryChoiceBinding((LoaderLayout) rootView, appbar,
          collapsingToolbar, imgBack, imgBtnQuantityAdd, imgBtnQuantitySubtract, itemImage,
          layoutChoiceList, layoutDone, layoutMenuDetails, layoutQty, loaderLayoutChoiceSelection,
          mainContent, nsvMenu, rcvFoodChoices, toolbar, txvAddToCart, txvItemCount,
          txvItemDescription, txvItemName);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The
    // failure is thrown as a NullPointerException rather than returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
