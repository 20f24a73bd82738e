/*
 * Gives typed, final references to the views of the list_menu_item layout so callers can reach
 * them without repeated lookups. inflate creates the view tree from R.layout.list_menu_item and
 * passes its root to bind. bind looks up each required child by id, in a fixed order, and calls
 * the private constructor only when every lookup succeeds. If any view is absent, bind throws a
 * NullPointerException naming the first missing id, so no instance is ever built with a missing
 * view. The root must be a LinearLayout, and it is also exposed as llMenu.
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
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding, whose getRoot lets generic code get the top-level view without knowing
 * this class.
 */
public final class ListMenuItemBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the layout; bind casts the view it is given to this type, so a root
   * of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAddToCart;

  /**
   * Separate from viewDivider: this one is found by R.id.divider_view, the other by
   * R.id.view_divider.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextInputEditText edtInstruction;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgBtnQuantityAdd;

  @NonNull
  public final ImageView imgBtnQuantitySubtract;

  @NonNull
  public final SimpleDraweeView imgShadow;

  @NonNull
  public final SimpleDraweeView imgShadowSmall;

  @NonNull
  public final ImageView imgVeg;

  @NonNull
  public final ImageView imgVeg1;

  @NonNull
  public final ImageView imgVeg2;

  @NonNull
  public final SimpleDraweeView imvMenu;

  /**
   * Found by R.id.imv_menu_image, distinct from imvMenu, which is found by R.id.imv_menu.
   */
  @NonNull
  public final SimpleDraweeView imvMenuImage;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final RelativeLayout layoutImg;

  @NonNull
  public final RelativeLayout layoutImgBig;

  @NonNull
  public final LinearLayout layoutMenuContent;

  @NonNull
  public final LinearLayout llDeals;

  @NonNull
  public final LinearLayout llItemCount;

  /**
   * Same object as rootView: bind takes it from the root itself, not from a findViewById lookup,
   * so it has no id and can never be the view reported missing.
   */
  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TextInputLayout txtInputInstruction;

  @NonNull
  public final TextView txvAddToCart;

  @NonNull
  public final TextView txvDealsText;

  @NonNull
  public final TextView txvItemQuantity;

  @NonNull
  public final TextView txvMenuActualPrice;

  @NonNull
  public final TextView txvMenuCuisine;

  @NonNull
  public final TextView txvMenuDescription;

  @NonNull
  public final TextView txvMenuName;

  @NonNull
  public final TextView txvMenuPrice;

  @NonNull
  public final TextView txvMore;

  @NonNull
  public final TextView txvSaveText;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so bind is the only way to build an instance; it stores each argument unchanged, and
   * since many parameters share a type, a reordered argument in bind would still compile yet bind
   * the wrong view.
   */
  private ListMenuItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnAddToCart,
      @NonNull View dividerView, @NonNull TextInputEditText edtInstruction,
      @NonNull ImageView imgAdd, @NonNull ImageView imgBtnQuantityAdd,
      @NonNull ImageView imgBtnQuantitySubtract, @NonNull SimpleDraweeView imgShadow,
      @NonNull SimpleDraweeView imgShadowSmall, @NonNull ImageView imgVeg,
      @NonNull ImageView imgVeg1, @NonNull ImageView imgVeg2, @NonNull SimpleDraweeView imvMenu,
      @NonNull SimpleDraweeView imvMenuImage, @NonNull LinearLayout layoutImage,
      @NonNull RelativeLayout layoutImg, @NonNull RelativeLayout layoutImgBig,
      @NonNull LinearLayout layoutMenuContent, @NonNull LinearLayout llDeals,
      @NonNull LinearLayout llItemCount, @NonNull LinearLayout llMenu,
      @NonNull TextInputLayout txtInputInstruction, @NonNull TextView txvAddToCart,
      @NonNull TextView txvDealsText, @NonNull TextView txvItemQuantity,
      @NonNull TextView txvMenuActualPrice, @NonNull TextView txvMenuCuisine,
      @NonNull TextView txvMenuDescription, @NonNull TextView txvMenuName,
      @NonNull TextView txvMenuPrice, @NonNull TextView txvMore, @NonNull TextView txvSaveText,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.dividerView = dividerView;
    this.edtInstruction = edtInstruction;
    this.imgAdd = imgAdd;
    this.imgBtnQuantityAdd = imgBtnQuantityAdd;
    this.imgBtnQuantitySubtract = imgBtnQuantitySubtract;
    this.imgShadow = imgShadow;
    this.imgShadowSmall = imgShadowSmall;
    this.imgVeg = imgVeg;
    this.imgVeg1 = imgVeg1;
    this.imgVeg2 = imgVeg2;
    this.imvMenu = imvMenu;
    this.imvMenuImage = imvMenuImage;
    this.layoutImage = layoutImage;
    this.layoutImg = layoutImg;
    this.layoutImgBig = layoutImgBig;
    this.layoutMenuContent = layoutMenuContent;
    this.llDeals = llDeals;
    this.llItemCount = llItemCount;
    this.llMenu = llMenu;
    this.txtInputInstruction = txtInputInstruction;
    this.txvAddToCart = txvAddToCart;
    this.txvDealsText = txvDealsText;
    this.txvItemQuantity = txvItemQuantity;
    this.txvMenuActualPrice = txvMenuActualPrice;
    this.txvMenuCuisine = txvMenuCuisine;
    this.txvMenuDescription = txvMenuDescription;
    this.txvMenuName = txvMenuName;
    this.txvMenuPrice = txvMenuPrice;
    this.txvMore = txvMore;
    this.txvSaveText = txvSaveText;
    this.viewDivider = viewDivider;
  }

  /**
   * Narrows the View return type declared by ViewBinding to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no layout parameters are taken from a container and nothing is
   * attached; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ListMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Creates a new view tree on every call, unlike bind, which only reads an existing one.
   */
  @NonNull
  public static ListMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent, while parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.list_menu_item, parent, false);
    // Attaching is done by hand after inflation, which needs parent to be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reads an existing tree without changing it, so it can also wrap views inflated elsewhere.
   * findViewById searches rootView and all its descendants, so each view may sit at any depth, and
   * a duplicated id resolves to whichever match the search reaches first.
   */
  @NonNull
  public static ListMenuItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // A failed lookup breaks out of this labelled block past the return, so control lands on the
    // throw. Example: btn_add_to_cart is found, id becomes R.id.divider_view, that lookup returns
    // null, and divider_view is the name in the message, even if later views are also missing.
    missingId: {
      id = R.id.btn_add_to_cart;
      LinearLayout btnAddToCart = rootView.findViewById(id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.edt_instruction;
      TextInputEditText edtInstruction = rootView.findViewById(id);
      if (edtInstruction == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = rootView.findViewById(id);
      if (imgAdd == null) {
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

      id = R.id.img_shadow;
      SimpleDraweeView imgShadow = rootView.findViewById(id);
      if (imgShadow == null) {
        break missingId;
      }

      id = R.id.img_shadow_small;
      SimpleDraweeView imgShadowSmall = rootView.findViewById(id);
      if (imgShadowSmall == null) {
        break missingId;
      }

      id = R.id.img_veg;
      ImageView imgVeg = rootView.findViewById(id);
      if (imgVeg == null) {
        break missingId;
      }

      id = R.id.img_veg_1;
      ImageView imgVeg1 = rootView.findViewById(id);
      if (imgVeg1 == null) {
        break missingId;
      }

      id = R.id.img_veg_2;
      ImageView imgVeg2 = rootView.findViewById(id);
      if (imgVeg2 == null) {
        break missingId;
      }

      id = R.id.imv_menu;
      SimpleDraweeView imvMenu = rootView.findViewById(id);
      if (imvMenu == null) {
        break missingId;
      }

      id = R.id.imv_menu_image;
      SimpleDraweeView imvMenuImage = rootView.findViewById(id);
      if (imvMenuImage == null) {
        break missingId;
      }

      id = R.id.layout_image;
      LinearLayout layoutImage = rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_img;
      RelativeLayout layoutImg = rootView.findViewById(id);
      if (layoutImg == null) {
        break missingId;
      }

      id = R.id.layout_img_big;
      RelativeLayout layoutImgBig = rootView.findViewById(id);
      if (layoutImgBig == null) {
        break missingId;
      }

      id = R.id.layout_menu_content;
      LinearLayout layoutMenuContent = rootView.findViewById(id);
      if (layoutMenuContent == null) {
        break missingId;
      }

      id = R.id.ll_deals;
      LinearLayout llDeals = rootView.findViewById(id);
      if (llDeals == null) {
        break missingId;
      }

      id = R.id.ll_item_count;
      LinearLayout llItemCount = rootView.findViewById(id);
      if (llItemCount == null) {
        break missingId;
      }

      // No lookup or null check: the root itself is cast, and this cast throws ClassCastException
      // if the root is not a LinearLayout, after the lookups above have already passed.
      LinearLayout llMenu = (LinearLayout) rootView;

      id = R.id.txt_input_instruction;
      TextInputLayout txtInputInstruction = rootView.findViewById(id);
      if (txtInputInstruction == null) {
        break missingId;
      }

      id = R.id.txv_add_to_cart;
      TextView txvAddToCart = rootView.findViewById(id);
      if (txvAddToCart == null) {
        break missingId;
      }

      id = R.id.txv_deals_text;
      TextView txvDealsText = rootView.findViewById(id);
      if (txvDealsText == null) {
        break missingId;
      }

      id = R.id.txv_item_quantity;
      TextView txvItemQuantity = rootView.findViewById(id);
      if (txvItemQuantity == null) {
        break missingId;
      }

      id = R.id.txv_menu_actual_price;
      TextView txvMenuActualPrice = rootView.findViewById(id);
      if (txvMenuActualPrice == null) {
        break missingId;
      }

      id = R.id.txv_menu_cuisine;
      TextView txvMenuCuisine = rootView.findViewById(id);
      if (txvMenuCuisine == null) {
        break missingId;
      }

      id = R.id.txv_menu_description;
      TextView txvMenuDescription = rootView.findViewById(id);
      if (txvMenuDescription == null) {
        break missingId;
      }

      id = R.id.txv_menu_name;
      TextView txvMenuName = rootView.findViewById(id);
      if (txvMenuName == null) {
        break missingId;
      }

      id = R.id.txv_menu_price;
      TextView txvMenuPrice = rootView.findViewById(id);
      if (txvMenuPrice == null) {
        break missingId;
      }

      id = R.id.txv_more;
      TextView txvMore = rootView.findViewById(id);
      if (txvMore == null) {
        break missingId;
      }

      id = R.id.txv_save_text;
      TextView txvSaveText = rootView.findViewById(id);
      if (txvSaveText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so each constructor argument is
      // non-null.
      return new ListMenuItemBinding((LinearLayout) rootView, btnAddToCart, dividerView,
          edtInstruction, imgAdd, imgBtnQuantityAdd, imgBtnQuantitySubtract, imgShadow,
          imgShadowSmall, imgVeg, imgVeg1, imgVeg2, imvMenu, imvMenuImage, layoutImage, layoutImg,
          layoutImgBig, layoutMenuContent, llDeals, llItemCount, llMenu, txtInputInstruction,
          txvAddToCart, txvDealsText, txvItemQuantity, txvMenuActualPrice, txvMenuCuisine,
          txvMenuDescription, txvMenuName, txvMenuPrice, txvMore, txvSaveText, viewDivider);
    }
    // getResourceName gives the full package:type/entry name for id, so the message identifies the
    // view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is an error here rather than a null field, so callers may use every field
    // without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
