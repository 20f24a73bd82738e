/*
 * Inflates or wraps the ui_grocery_item_manager layout, rooted in a MaterialCardView, and exposes
 * eleven child views as final typed fields. Control goes from either inflate overload through
 * LayoutInflater and an optional addView to bind. bind resolves each child ID in sorted order and
 * constructs the object only when every lookup succeeds; otherwise it throws, naming the first
 * missing ID. The quantity add and subtract controls are declared with different types, which
 * changes what the layout may put under each ID.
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
import com.google.android.material.card.MaterialCardView;

public final class UiGroceryItemManagerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Declared as ImageView, so either an ImageView or an ImageButton (a subclass) with
   * img_btn_quantity_add satisfies bind. The subtract control below must be an ImageButton.
   */
  @NonNull
  public final ImageView imgBtnQuantityAdd;

  @NonNull
  public final ImageButton imgBtnQuantitySubtract;

  @NonNull
  public final SimpleDraweeView imvItemImage;

  /**
   * A LinearLayout container, separate from the txvItemCount TextView found by its own ID.
   */
  @NonNull
  public final LinearLayout llItemCount;

  @NonNull
  public final TextView txvAddToCart;

  @NonNull
  public final TextView txvItemActualPrice;

  @NonNull
  public final TextView txvItemCount;

  @NonNull
  public final TextView txvItemName;

  @NonNull
  public final TextView txvItemPrice;

  @NonNull
  public final TextView txvItemQuantity;

  @NonNull
  public final TextView txvOffer;

  /**
   * Parameter order matches the lookup order in bind. Seven TextViews sit side by side, so a
   * swapped pair would compile but bind the wrong views.
   */
  private UiGroceryItemManagerBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imgBtnQuantityAdd, @NonNull ImageButton imgBtnQuantitySubtract,
      @NonNull SimpleDraweeView imvItemImage, @NonNull LinearLayout llItemCount,
      @NonNull TextView txvAddToCart, @NonNull TextView txvItemActualPrice,
      @NonNull TextView txvItemCount, @NonNull TextView txvItemName, @NonNull TextView txvItemPrice,
      @NonNull TextView txvItemQuantity, @NonNull TextView txvOffer) {
    this.rootView = rootView;
    this.imgBtnQuantityAdd = imgBtnQuantityAdd;
    this.imgBtnQuantitySubtract = imgBtnQuantitySubtract;
    this.imvItemImage = imvItemImage;
    this.llItemCount = llItemCount;
    this.txvAddToCart = txvAddToCart;
    this.txvItemActualPrice = txvItemActualPrice;
    this.txvItemCount = txvItemCount;
    this.txvItemName = txvItemName;
    this.txvItemPrice = txvItemPrice;
    this.txvItemQuantity = txvItemQuantity;
    this.txvOffer = txvOffer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiGroceryItemManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes wait for whatever container later adds
    // the card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiGroceryItemManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is left to the addView below so that
    // attachToParent alone decides it.
    View root = inflater.inflate(R.layout.ui_grocery_item_manager, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. The card is attached before bind, so
      // a bind failure leaves it in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiGroceryItemManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_btn_quantity_add;
      // findViewById checks rootView and all its descendants and returns the first match. A view
      // of an unrelated type with this ID raises ClassCastException here.
      ImageView imgBtnQuantityAdd = rootView.findViewById(id);
      if (imgBtnQuantityAdd == null) {
        break missingId;
      }

      id = R.id.img_btn_quantity_subtract;
      ImageButton imgBtnQuantitySubtract = rootView.findViewById(id);
      if (imgBtnQuantitySubtract == null) {
        break missingId;
      }

      id = R.id.imv_item_image;
      SimpleDraweeView imvItemImage = rootView.findViewById(id);
      if (imvItemImage == null) {
        break missingId;
      }

      id = R.id.ll_item_count;
      LinearLayout llItemCount = rootView.findViewById(id);
      if (llItemCount == null) {
        break missingId;
      }

      id = R.id.txv_add_to_cart;
      TextView txvAddToCart = rootView.findViewById(id);
      if (txvAddToCart == null) {
        break missingId;
      }

      id = R.id.txv_item_actual_price;
      TextView txvItemActualPrice = rootView.findViewById(id);
      if (txvItemActualPrice == null) {
        break missingId;
      }

      id = R.id.txv_item_count;
      TextView txvItemCount = rootView.findViewById(id);
      if (txvItemCount == null) {
        break missingId;
      }

      id = R.id.txv_item_name;
      TextView txvItemName = rootView.findViewById(id);
      if (txvItemName == null) {
        break missingId;
      }

      id = R.id.txv_item_price;
      TextView txvItemPrice = rootView.findViewById(id);
      if (txvItemPrice == null) {
        break missingId;
      }

      id = R.id.txv_item_quantity;
      TextView txvItemQuantity = rootView.findViewById(id);
      if (txvItemQuantity == null) {
        break missingId;
      }

      id = R.id.txv_offer;
      TextView txvOffer = rootView.findViewById(id);
      if (txvOffer == null) {
        break missingId;
      }

      // Only reached after all eleven lookups returned non-null views. The cast requires the root
      // itself to be a MaterialCardView.
      return new UiGroceryItemManagerBinding((MaterialCardView) rootView, imgBtnQuantityAdd,
          imgBtnQuantitySubtract, imvItemImage, llItemCount, txvAddToCart, txvItemActualPrice,
          txvItemCount, txvItemName, txvItemPrice, txvItemQuantity, txvOffer);
    }
    // The message names the entry in the form package:id/entry, such as
    // com.lorrovia.androidapp:id/txv_offer.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup stops at the first failure: if ll_item_count and txv_offer were both missing, the
    // message names ll_item_count.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
