/*
 * Holds references to the views of one ui_easy_meals_cart_item row: item and restaurant names,
 * price and quantity texts, a comment link, and two pairs of increase and decrease controls.
 * inflate builds the row and hands its root to bind. bind looks up nineteen required child views
 * in a fixed order. It returns a binding only if every one is found and otherwise throws at the
 * first missing id. All fields are final and non-null, so callers can set texts and listeners
 * without null checks.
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

public final class UiEasyMealsCartItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The quantity has two sets of controls: this ImageButton pair and the imgIncrease and
   * imgDecrease ImageView pair. Each set has its own ids, and bind requires all four.
   */
  @NonNull
  public final ImageButton imgBtnQuantityAdd;

  @NonNull
  public final ImageButton imgBtnQuantitySubtract;

  @NonNull
  public final ImageView imgDecrease;

  @NonNull
  public final ImageView imgIncrease;

  /**
   * A LinearLayout nested inside the root, separate from rootView.
   */
  @NonNull
  public final LinearLayout llItemCount;

  @NonNull
  public final TextView tvAddComment;

  @NonNull
  public final TextView txvAmount;

  @NonNull
  public final TextView txvDescription;

  @NonNull
  public final TextView txvFoodChoices;

  @NonNull
  public final TextView txvFoodInstruction;

  @NonNull
  public final TextView txvFoodItemName;

  @NonNull
  public final TextView txvFoodItemPrice;

  @NonNull
  public final TextView txvFoodName;

  @NonNull
  public final TextView txvItemCount;

  @NonNull
  public final TextView txvItemQuantity;

  @NonNull
  public final TextView txvQtyPrice;

  @NonNull
  public final TextView txvRestName;

  @NonNull
  public final TextView txvTotalPrice;

  @NonNull
  public final TextView txvType;

  /**
   * Private so that instances come only from bind, after all nineteen child views have been found.
   */
  private UiEasyMealsCartItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgBtnQuantityAdd, @NonNull ImageButton imgBtnQuantitySubtract,
      @NonNull ImageView imgDecrease, @NonNull ImageView imgIncrease,
      @NonNull LinearLayout llItemCount, @NonNull TextView tvAddComment,
      @NonNull TextView txvAmount, @NonNull TextView txvDescription,
      @NonNull TextView txvFoodChoices, @NonNull TextView txvFoodInstruction,
      @NonNull TextView txvFoodItemName, @NonNull TextView txvFoodItemPrice,
      @NonNull TextView txvFoodName, @NonNull TextView txvItemCount,
      @NonNull TextView txvItemQuantity, @NonNull TextView txvQtyPrice,
      @NonNull TextView txvRestName, @NonNull TextView txvTotalPrice, @NonNull TextView txvType) {
    this.rootView = rootView;
    this.imgBtnQuantityAdd = imgBtnQuantityAdd;
    this.imgBtnQuantitySubtract = imgBtnQuantitySubtract;
    this.imgDecrease = imgDecrease;
    this.imgIncrease = imgIncrease;
    this.llItemCount = llItemCount;
    this.tvAddComment = tvAddComment;
    this.txvAmount = txvAmount;
    this.txvDescription = txvDescription;
    this.txvFoodChoices = txvFoodChoices;
    this.txvFoodInstruction = txvFoodInstruction;
    this.txvFoodItemName = txvFoodItemName;
    this.txvFoodItemPrice = txvFoodItemPrice;
    this.txvFoodName = txvFoodName;
    this.txvItemCount = txvItemCount;
    this.txvItemQuantity = txvItemQuantity;
    this.txvQtyPrice = txvQtyPrice;
    this.txvRestName = txvRestName;
    this.txvTotalPrice = txvTotalPrice;
    this.txvType = txvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiEasyMealsCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_ attributes are not turned into layout params, and
    // the caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiEasyMealsCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind sees this layout's own root. A true attachToParent with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.ui_easy_meals_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiEasyMealsCartItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow field-name order, and this order decides which id is reported when several
      // are missing.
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

      // ImageButton extends ImageView, so img_decrease and img_increase may be either type in the
      // layout. img_btn_quantity_add and img_btn_quantity_subtract must be ImageButtons, or the
      // assignment throws ClassCastException.
      id = R.id.img_decrease;
      ImageView imgDecrease = rootView.findViewById(id);
      if (imgDecrease == null) {
        break missingId;
      }

      id = R.id.img_increase;
      ImageView imgIncrease = rootView.findViewById(id);
      if (imgIncrease == null) {
        break missingId;
      }

      id = R.id.ll_item_count;
      LinearLayout llItemCount = rootView.findViewById(id);
      if (llItemCount == null) {
        break missingId;
      }

      id = R.id.tv_add_comment;
      TextView tvAddComment = rootView.findViewById(id);
      if (tvAddComment == null) {
        break missingId;
      }

      id = R.id.txv_amount;
      TextView txvAmount = rootView.findViewById(id);
      if (txvAmount == null) {
        break missingId;
      }

      // This id is also used by other layouts. The search is limited to this root, so the view
      // found belongs to this row.
      id = R.id.txv_description;
      TextView txvDescription = rootView.findViewById(id);
      if (txvDescription == null) {
        break missingId;
      }

      id = R.id.txv_food_choices;
      TextView txvFoodChoices = rootView.findViewById(id);
      if (txvFoodChoices == null) {
        break missingId;
      }

      id = R.id.txv_food_instruction;
      TextView txvFoodInstruction = rootView.findViewById(id);
      if (txvFoodInstruction == null) {
        break missingId;
      }

      id = R.id.txv_food_item_name;
      TextView txvFoodItemName = rootView.findViewById(id);
      if (txvFoodItemName == null) {
        break missingId;
      }

      id = R.id.txv_food_item_price;
      TextView txvFoodItemPrice = rootView.findViewById(id);
      if (txvFoodItemPrice == null) {
        break missingId;
      }

      id = R.id.txv_food_name;
      TextView txvFoodName = rootView.findViewById(id);
      if (txvFoodName == null) {
        break missingId;
      }

      id = R.id.txv_item_count;
      TextView txvItemCount = rootView.findViewById(id);
      if (txvItemCount == null) {
        break missingId;
      }

      id = R.id.txv_item_quantity;
      TextView txvItemQuantity = rootView.findViewById(id);
      if (txvItemQuantity == null) {
        break missingId;
      }

      id = R.id.txv_qty_price;
      TextView txvQtyPrice = rootView.findViewById(id);
      if (txvQtyPrice == null) {
        break missingId;
      }

      id = R.id.txv_rest_name;
      TextView txvRestName = rootView.findViewById(id);
      if (txvRestName == null) {
        break missingId;
      }

      id = R.id.txv_total_price;
      TextView txvTotalPrice = rootView.findViewById(id);
      if (txvTotalPrice == null) {
        break missingId;
      }

      // txv_type is the last check. Reaching the return below means all nineteen lookups
      // succeeded.
      id = R.id.txv_type;
      TextView txvType = rootView.findViewById(id);
      if (txvType == null) {
        break missingId;
      }

      // Most arguments are TextViews, so swapping two would still compile but bind the wrong
      // views. The order must match the constructor's parameters. The root cast requires a
      // LinearLayout.
      return new UiEasyMealsCartItemBinding((LinearLayout) rootView, imgBtnQuantityAdd,
          imgBtnQuantitySubtract, imgDecrease, imgIncrease, llItemCount, tvAddComment, txvAmount,
          txvDescription, txvFoodChoices, txvFoodInstruction, txvFoodItemName, txvFoodItemPrice,
          txvFoodName, txvItemCount, txvItemQuantity, txvQtyPrice, txvRestName, txvTotalPrice,
          txvType);
    }
    // For example, if img_increase is absent, the first three lookups pass, id stays
    // R.id.img_increase, and the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
