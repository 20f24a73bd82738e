/*
 * Inflates or wraps the ui_grocery_cart_item_list layout and exposes its LinearLayout root and
 * nine child views as typed fields. Both inflate overloads end in bind. bind looks up each child
 * by ID and either builds an instance or throws, so every instance holds non-null references to
 * all nine views. The constructor is private, so bind is the only way to get an object. Callers
 * then read fields such as txvItemQuantity directly instead of calling findViewById again.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class UiGroceryCartItemListBinding implements ViewBinding {
  /**
   * Held privately and handed out through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgBtnQuantityAdd;

  @NonNull
  public final ImageButton imgBtnQuantitySubtract;

  @NonNull
  public final SimpleDraweeView imvItemImage;

  @NonNull
  public final TextView txvItemActualPrice;

  @NonNull
  public final TextView txvItemName;

  @NonNull
  public final TextView txvItemPrice;

  @NonNull
  public final TextView txvItemPriceTotal;

  @NonNull
  public final TextView txvItemQuantity;

  @NonNull
  public final TextView txvSaveText;

  /**
   * Parameters follow the order bind looks the views up in, which is sorted by ID name. Most of
   * them are TextViews, so swapping two of them would still compile but would bind the wrong
   * views.
   */
  private UiGroceryCartItemListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgBtnQuantityAdd, @NonNull ImageButton imgBtnQuantitySubtract,
      @NonNull SimpleDraweeView imvItemImage, @NonNull TextView txvItemActualPrice,
      @NonNull TextView txvItemName, @NonNull TextView txvItemPrice,
      @NonNull TextView txvItemPriceTotal, @NonNull TextView txvItemQuantity,
      @NonNull TextView txvSaveText) {
    this.rootView = rootView;
    this.imgBtnQuantityAdd = imgBtnQuantityAdd;
    this.imgBtnQuantitySubtract = imgBtnQuantitySubtract;
    this.imvItemImage = imvItemImage;
    this.txvItemActualPrice = txvItemActualPrice;
    this.txvItemName = txvItemName;
    this.txvItemPrice = txvItemPrice;
    this.txvItemPriceTotal = txvItemPriceTotal;
    this.txvItemQuantity = txvItemQuantity;
    this.txvSaveText = txvSaveText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiGroceryCartItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element produce no LayoutParams, so the
    // container that later adds the view decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiGroceryCartItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies LayoutParams here and
    // the addView below does the attaching. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.ui_grocery_cart_item_list, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if bind throws, the view stays in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiGroceryCartItemListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_btn_quantity_add;
      // findViewById searches rootView and all its descendants and returns the first match. The
      // assignment casts the result to ImageButton, so a view with this ID of another type raises
      // ClassCastException before the null check.
      ImageButton imgBtnQuantityAdd = rootView.findViewById(id);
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

      id = R.id.txv_item_actual_price;
      TextView txvItemActualPrice = rootView.findViewById(id);
      if (txvItemActualPrice == null) {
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

      id = R.id.txv_item_price_total;
      TextView txvItemPriceTotal = rootView.findViewById(id);
      if (txvItemPriceTotal == null) {
        break missingId;
      }

      id = R.id.txv_item_quantity;
      TextView txvItemQuantity = rootView.findViewById(id);
      if (txvItemQuantity == null) {
        break missingId;
      }

      id = R.id.txv_save_text;
      TextView txvSaveText = rootView.findViewById(id);
      if (txvSaveText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast also requires the root view itself
      // to be a LinearLayout.
      return new UiGroceryCartItemListBinding((LinearLayout) rootView, imgBtnQuantityAdd,
          imgBtnQuantitySubtract, imvItemImage, txvItemActualPrice, txvItemName, txvItemPrice,
          txvItemPriceTotal, txvItemQuantity, txvSaveText);
    }
    // getResourceName gives the full name in the form package:id/entry, such as
    // com.lorrovia.androidapp:id/txv_save_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported: if txv_item_price and txv_save_text
    // were both absent, the message names txv_item_price.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
