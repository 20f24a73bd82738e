/*
 * Binds the ui_bottom_menu_item layout, a LinearLayout row with two ImageButtons, an item-count
 * LinearLayout and six TextViews. The private constructor sets every field once, and the fields
 * are final, so the view references never change after binding. inflate builds the view tree and
 * hands it to bind. bind resolves the nine children in order and throws on the first absent one,
 * so callers never receive a partly filled binding.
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

public final class UiBottomMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgBtnQuantityAdd;

  @NonNull
  public final ImageButton imgBtnQuantitySubtract;

  @NonNull
  public final LinearLayout llItemCount;

  @NonNull
  public final TextView txvActualPrice;

  @NonNull
  public final TextView txvDiscountPercentage;

  @NonNull
  public final TextView txvFoodChoices;

  @NonNull
  public final TextView txvFoodItemName;

  @NonNull
  public final TextView txvItemQuantity;

  @NonNull
  public final TextView txvPrice;

  /**
   * Private, so a binding is only created by bind after every lookup has succeeded.
   */
  private UiBottomMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgBtnQuantityAdd, @NonNull ImageButton imgBtnQuantitySubtract,
      @NonNull LinearLayout llItemCount, @NonNull TextView txvActualPrice,
      @NonNull TextView txvDiscountPercentage, @NonNull TextView txvFoodChoices,
      @NonNull TextView txvFoodItemName, @NonNull TextView txvItemQuantity,
      @NonNull TextView txvPrice) {
    this.rootView = rootView;
    this.imgBtnQuantityAdd = imgBtnQuantityAdd;
    this.imgBtnQuantitySubtract = imgBtnQuantitySubtract;
    this.llItemCount = llItemCount;
    this.txvActualPrice = txvActualPrice;
    this.txvDiscountPercentage = txvDiscountPercentage;
    this.txvFoodChoices = txvFoodChoices;
    this.txvFoodItemName = txvFoodItemName;
    this.txvItemQuantity = txvItemQuantity;
    this.txvPrice = txvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiBottomMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiBottomMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added to parent
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.ui_bottom_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiBottomMenuItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the constructor call and lands on the shared error path,
    // with id holding whichever lookup just failed.
    missingId: {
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

      id = R.id.ll_item_count;
      LinearLayout llItemCount = rootView.findViewById(id);
      if (llItemCount == null) {
        break missingId;
      }

      id = R.id.txv_actual_price;
      TextView txvActualPrice = rootView.findViewById(id);
      if (txvActualPrice == null) {
        break missingId;
      }

      id = R.id.txv_discount_percentage;
      TextView txvDiscountPercentage = rootView.findViewById(id);
      if (txvDiscountPercentage == null) {
        break missingId;
      }

      id = R.id.txv_food_choices;
      TextView txvFoodChoices = rootView.findViewById(id);
      if (txvFoodChoices == null) {
        break missingId;
      }

      id = R.id.txv_food_item_name;
      TextView txvFoodItemName = rootView.findViewById(id);
      if (txvFoodItemName == null) {
        break missingId;
      }

      id = R.id.txv_item_quantity;
      TextView txvItemQuantity = rootView.findViewById(id);
      if (txvItemQuantity == null) {
        break missingId;
      }

      // This is the last of nine lookups, so reaching the return below means all of them found a
      // view. For example, a layout lacking only txv_price passes the first eight and then reports
      // txv_price.
      id = R.id.txv_price;
      TextView txvPrice = rootView.findViewById(id);
      if (txvPrice == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top element must be a LinearLayout
      // or this throws ClassCastException.
      return new UiBottomMenuItemBinding((LinearLayout) rootView, imgBtnQuantityAdd,
          imgBtnQuantitySubtract, llItemCount, txvActualPrice, txvDiscountPercentage,
          txvFoodChoices, txvFoodItemName, txvItemQuantity, txvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
