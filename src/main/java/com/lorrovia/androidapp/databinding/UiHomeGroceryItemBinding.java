/*
 * Binds the ui_home_grocery_item layout to final public fields. The layout is a MaterialCardView
 * holding a SimpleDraweeView image, two LinearLayout sections and six TextViews. inflate creates
 * the view tree and delegates to bind, which resolves the nine required children in a fixed order.
 * If one is missing, bind throws a NullPointerException naming the first such view; otherwise it
 * casts the root and stores every reference through the private constructor. Callers then use the
 * fields for the children and getRoot for the card.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;

public final class UiHomeGroceryItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final SimpleDraweeView imvItemImage;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutViewAll;

  @NonNull
  public final TextView manageAddress;

  @NonNull
  public final TextView txvGroceryOffer;

  @NonNull
  public final TextView txvItemActualPrice;

  @NonNull
  public final TextView txvItemName;

  @NonNull
  public final TextView txvItemPrice;

  @NonNull
  public final TextView txvItemQuantity;

  private UiHomeGroceryItemBinding(@NonNull MaterialCardView rootView,
      @NonNull SimpleDraweeView imvItemImage, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutViewAll, @NonNull TextView manageAddress,
      @NonNull TextView txvGroceryOffer, @NonNull TextView txvItemActualPrice,
      @NonNull TextView txvItemName, @NonNull TextView txvItemPrice,
      @NonNull TextView txvItemQuantity) {
    this.rootView = rootView;
    this.imvItemImage = imvItemImage;
    this.layoutContent = layoutContent;
    this.layoutViewAll = layoutViewAll;
    this.manageAddress = manageAddress;
    this.txvGroceryOffer = txvGroceryOffer;
    this.txvItemActualPrice = txvItemActualPrice;
    this.txvItemName = txvItemName;
    this.txvItemPrice = txvItemPrice;
    this.txvItemQuantity = txvItemQuantity;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiHomeGroceryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is neither attached nor sized by a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiHomeGroceryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the card without attaching it, and
    // addView below does the attaching. A null parent with attachToParent true throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.ui_home_grocery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiHomeGroceryItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup share one error path. id is assigned before each
    // search, so after a break it names the failing view. For example, if imv_item_image through
    // txv_grocery_offer are found but txv_item_actual_price is not, the error names
    // txv_item_actual_price and the remaining three lookups are skipped.
    missingId: {
      id = R.id.imv_item_image;
      // findViewById searches rootView and its descendants. A view of another class under this ID
      // makes the cast throw ClassCastException, which is not the missing-view error.
      SimpleDraweeView imvItemImage = (SimpleDraweeView) rootView.findViewById(id);
      if (imvItemImage == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = (LinearLayout) rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_view_all;
      LinearLayout layoutViewAll = (LinearLayout) rootView.findViewById(id);
      if (layoutViewAll == null) {
        break missingId;
      }

      id = R.id.manage_address;
      TextView manageAddress = (TextView) rootView.findViewById(id);
      if (manageAddress == null) {
        break missingId;
      }

      id = R.id.txv_grocery_offer;
      TextView txvGroceryOffer = (TextView) rootView.findViewById(id);
      if (txvGroceryOffer == null) {
        break missingId;
      }

      id = R.id.txv_item_actual_price;
      TextView txvItemActualPrice = (TextView) rootView.findViewById(id);
      if (txvItemActualPrice == null) {
        break missingId;
      }

      id = R.id.txv_item_name;
      TextView txvItemName = (TextView) rootView.findViewById(id);
      if (txvItemName == null) {
        break missingId;
      }

      id = R.id.txv_item_price;
      TextView txvItemPrice = (TextView) rootView.findViewById(id);
      if (txvItemPrice == null) {
        break missingId;
      }

      id = R.id.txv_item_quantity;
      TextView txvItemQuantity = (TextView) rootView.findViewById(id);
      if (txvItemQuantity == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null; the root cast throws
      // ClassCastException if rootView is not a MaterialCardView.
      return new UiHomeGroceryItemBinding((MaterialCardView) rootView, imvItemImage, layoutContent,
          layoutViewAll, manageAddress, txvGroceryOffer, txvItemActualPrice, txvItemName,
          txvItemPrice, txvItemQuantity);
    }
    // Runs only after a break. Resolving the name from the root's own resources gives a readable
    // ID in the message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
