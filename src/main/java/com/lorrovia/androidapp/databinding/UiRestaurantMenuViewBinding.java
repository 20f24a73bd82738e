/*
 * Binds the ui_restaurant_menu_view layout, rooted at a LinearLayout, to nine final fields: a
 * MaterialButton, an ImageView, an ImageButton, a SimpleDraweeView, a LinearLayout and four
 * TextViews. The inflate overloads create the view tree and pass its root to bind. bind looks up
 * each id in field order and either builds the binding through the private constructor or throws a
 * NullPointerException naming the first missing id. A binding is tied to the one tree it was built
 * from.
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
import com.google.android.material.button.MaterialButton;

public final class UiRestaurantMenuViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAddToCart;

  /**
   * Declared as ImageView, unlike the ImageButton below; the cast in bind accepts an ImageView or
   * any subclass, ImageButton included, so the layout may use either class for this id.
   */
  @NonNull
  public final ImageView imgBtnQuantityAdd;

  @NonNull
  public final ImageButton imgBtnQuantitySubtract;

  @NonNull
  public final SimpleDraweeView imgMenu;

  @NonNull
  public final LinearLayout llItemCount;

  @NonNull
  public final TextView txvItemQuantity;

  @NonNull
  public final TextView txvMenuCuisine;

  @NonNull
  public final TextView txvMenuName;

  @NonNull
  public final TextView txvMenuPrice;

  private UiRestaurantMenuViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAddToCart, @NonNull ImageView imgBtnQuantityAdd,
      @NonNull ImageButton imgBtnQuantitySubtract, @NonNull SimpleDraweeView imgMenu,
      @NonNull LinearLayout llItemCount, @NonNull TextView txvItemQuantity,
      @NonNull TextView txvMenuCuisine, @NonNull TextView txvMenuName,
      @NonNull TextView txvMenuPrice) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.imgBtnQuantityAdd = imgBtnQuantityAdd;
    this.imgBtnQuantitySubtract = imgBtnQuantitySubtract;
    this.imgMenu = imgMenu;
    this.llItemCount = llItemCount;
    this.txvItemQuantity = txvItemQuantity;
    this.txvMenuCuisine = txvMenuCuisine;
    this.txvMenuName = txvMenuName;
    this.txvMenuPrice = txvMenuPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRestaurantMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRestaurantMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root rather than the parent, and
    // attaching is left to the lines below.
    View root = inflater.inflate(R.layout.ui_restaurant_menu_view, parent, false);
    // attachToParent true with a null parent makes parent.addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRestaurantMenuViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run from btn_add_to_cart to txv_menu_price; if the layout renames both img_menu and
    // txv_menu_name, only img_menu is reported, and the second problem shows up only after the
    // first is fixed.
    missingId: {
      id = R.id.btn_add_to_cart;
      MaterialButton btnAddToCart = (MaterialButton) rootView.findViewById(id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.img_btn_quantity_add;
      // findViewById returns the first view with this id in the tree, so if the layout reuses the
      // id, only that first view is bound.
      ImageView imgBtnQuantityAdd = (ImageView) rootView.findViewById(id);
      if (imgBtnQuantityAdd == null) {
        break missingId;
      }

      id = R.id.img_btn_quantity_subtract;
      ImageButton imgBtnQuantitySubtract = (ImageButton) rootView.findViewById(id);
      if (imgBtnQuantitySubtract == null) {
        break missingId;
      }

      id = R.id.img_menu;
      SimpleDraweeView imgMenu = (SimpleDraweeView) rootView.findViewById(id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.ll_item_count;
      LinearLayout llItemCount = (LinearLayout) rootView.findViewById(id);
      if (llItemCount == null) {
        break missingId;
      }

      id = R.id.txv_item_quantity;
      TextView txvItemQuantity = (TextView) rootView.findViewById(id);
      if (txvItemQuantity == null) {
        break missingId;
      }

      id = R.id.txv_menu_cuisine;
      TextView txvMenuCuisine = (TextView) rootView.findViewById(id);
      if (txvMenuCuisine == null) {
        break missingId;
      }

      id = R.id.txv_menu_name;
      TextView txvMenuName = (TextView) rootView.findViewById(id);
      if (txvMenuName == null) {
        break missingId;
      }

      id = R.id.txv_menu_price;
      TextView txvMenuPrice = (TextView) rootView.findViewById(id);
      if (txvMenuPrice == null) {
        break missingId;
      }

      // All nine views are now known to be non-null; the root is cast to LinearLayout here, which
      // throws ClassCastException if the layout's root is another type.
      return new UiRestaurantMenuViewBinding((LinearLayout) rootView, btnAddToCart,
          imgBtnQuantityAdd, imgBtnQuantitySubtract, imgMenu, llItemCount, txvItemQuantity,
          txvMenuCuisine, txvMenuName, txvMenuPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
