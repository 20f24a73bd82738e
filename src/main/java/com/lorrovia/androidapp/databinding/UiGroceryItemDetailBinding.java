/*
 * Binds the ui_grocery_item_detail layout, rooted in a RelativeLayout, to eight typed child views.
 * Both inflate overloads create the view tree and pass it to bind. bind checks each required ID in
 * turn and either builds the immutable holder or throws, naming the first absent ID. Instances
 * come only from bind, since the constructor is private.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class UiGroceryItemDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain ImageView, so any ImageView subclass carrying iv_item_image in the layout satisfies
   * the lookup.
   */
  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final TextView txvBrandName;

  @NonNull
  public final TextView txvCategoryName;

  @NonNull
  public final TextView txvItemDescription;

  @NonNull
  public final TextView txvItemName;

  @NonNull
  public final TextView txvItemPrice;

  @NonNull
  public final TextView txvItemQuantity;

  @NonNull
  public final TextView txvOk;

  /**
   * Arguments follow the lookup order in bind, which is sorted by ID name. Seven are TextViews, so
   * the compiler cannot catch a swapped pair.
   */
  private UiGroceryItemDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemImage, @NonNull TextView txvBrandName,
      @NonNull TextView txvCategoryName, @NonNull TextView txvItemDescription,
      @NonNull TextView txvItemName, @NonNull TextView txvItemPrice,
      @NonNull TextView txvItemQuantity, @NonNull TextView txvOk) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.txvBrandName = txvBrandName;
    this.txvCategoryName = txvCategoryName;
    this.txvItemDescription = txvItemDescription;
    this.txvItemName = txvItemName;
    this.txvItemPrice = txvItemPrice;
    this.txvItemQuantity = txvItemQuantity;
    this.txvOk = txvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiGroceryItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no LayoutParams from
    // a container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiGroceryItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching is done by the explicit addView below, with the
    // parent used here only to build LayoutParams.
    View root = inflater.inflate(R.layout.ui_grocery_item_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at addView. Because attaching happens
      // before bind, a failed bind still leaves the view in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiGroceryItemDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_item_image;
      // findViewById searches rootView and its whole subtree and returns the first view with this
      // ID, cast to the declared type.
      ImageView ivItemImage = rootView.findViewById(id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.txv_brand_name;
      TextView txvBrandName = rootView.findViewById(id);
      if (txvBrandName == null) {
        break missingId;
      }

      id = R.id.txv_category_name;
      TextView txvCategoryName = rootView.findViewById(id);
      if (txvCategoryName == null) {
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

      id = R.id.txv_ok;
      TextView txvOk = rootView.findViewById(id);
      if (txvOk == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root passed in must itself be a
      // RelativeLayout, or the cast throws.
      return new UiGroceryItemDetailBinding((RelativeLayout) rootView, ivItemImage, txvBrandName,
          txvCategoryName, txvItemDescription, txvItemName, txvItemPrice, txvItemQuantity, txvOk);
    }
    // id still holds the ID of the lookup that failed, so the name returned has the form
    // package:id/entry, for example com.lorrovia.androidapp:id/txv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; with txv_brand_name and txv_ok both absent, the
    // message names txv_brand_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
