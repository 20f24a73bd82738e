/*
 * Holds typed references to the sixteen child views of the ui_restaurant_cart_item layout under a
 * LinearLayout root, among them an editable TextInputEditText and two ImageButtons. The inflate
 * overloads inflate the layout, optionally add it to a parent, and pass the root to bind; bind can
 * also be used alone on a root inflated elsewhere. bind resolves ids one after another and returns
 * a binding only if every view exists, otherwise throwing a NullPointerException that names the
 * first absent id. Fields are public and final, set only by the private constructor.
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
import com.google.android.material.textfield.TextInputEditText;

public final class UiRestaurantCartItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the passed view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etFoodInstruction;

  @NonNull
  public final ImageButton imgBtnQuantityAdd;

  @NonNull
  public final ImageButton imgBtnQuantitySubtract;

  @NonNull
  public final LinearLayout layoutAddComment;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout layoutEditComment;

  @NonNull
  public final LinearLayout llItemCount;

  @NonNull
  public final TextView tvAddComment;

  @NonNull
  public final TextView txvAmount;

  @NonNull
  public final TextView txvFoodChoices;

  @NonNull
  public final TextView txvFoodInstruction;

  @NonNull
  public final TextView txvFoodItemName;

  @NonNull
  public final TextView txvFoodItemPrice;

  @NonNull
  public final TextView txvFoodPriceSave;

  @NonNull
  public final TextView txvItemQuantity;

  @NonNull
  public final TextView txvRemove;

  /**
   * Argument order must match the call in bind exactly, since many parameters share the TextView
   * and LinearLayout types and a swapped pair would still compile.
   */
  private UiRestaurantCartItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etFoodInstruction, @NonNull ImageButton imgBtnQuantityAdd,
      @NonNull ImageButton imgBtnQuantitySubtract, @NonNull LinearLayout layoutAddComment,
      @NonNull LinearLayout layoutComment, @NonNull LinearLayout layoutEditComment,
      @NonNull LinearLayout llItemCount, @NonNull TextView tvAddComment,
      @NonNull TextView txvAmount, @NonNull TextView txvFoodChoices,
      @NonNull TextView txvFoodInstruction, @NonNull TextView txvFoodItemName,
      @NonNull TextView txvFoodItemPrice, @NonNull TextView txvFoodPriceSave,
      @NonNull TextView txvItemQuantity, @NonNull TextView txvRemove) {
    this.rootView = rootView;
    this.etFoodInstruction = etFoodInstruction;
    this.imgBtnQuantityAdd = imgBtnQuantityAdd;
    this.imgBtnQuantitySubtract = imgBtnQuantitySubtract;
    this.layoutAddComment = layoutAddComment;
    this.layoutComment = layoutComment;
    this.layoutEditComment = layoutEditComment;
    this.llItemCount = llItemCount;
    this.tvAddComment = tvAddComment;
    this.txvAmount = txvAmount;
    this.txvFoodChoices = txvFoodChoices;
    this.txvFoodInstruction = txvFoodInstruction;
    this.txvFoodItemName = txvFoodItemName;
    this.txvFoodItemPrice = txvFoodItemPrice;
    this.txvFoodPriceSave = txvFoodPriceSave;
    this.txvItemQuantity = txvItemQuantity;
    this.txvRemove = txvRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with a null parent and no attach, so the root has no container
   * layout params.
   */
  @NonNull
  public static UiRestaurantCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRestaurantCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here whatever the flag says, so inflate returns the item root rather than
    // the parent, which bind needs; the attach is then done by addView.
    View root = inflater.inflate(R.layout.ui_restaurant_cart_item, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRestaurantCartItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first miss. With every view present except
    // txv_amount, eight lookups succeed, id is left as R.id.txv_amount, and the message names that
    // resource; views after it are not checked, so fixing one missing id can reveal the next.
    missingId: {
      id = R.id.et_food_instruction;
      // findViewById casts to the declared type, so a view with this id but a different class
      // fails with ClassCastException here instead of reaching the null check.
      TextInputEditText etFoodInstruction = rootView.findViewById(id);
      if (etFoodInstruction == null) {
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

      id = R.id.layout_add_comment;
      LinearLayout layoutAddComment = rootView.findViewById(id);
      if (layoutAddComment == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      LinearLayout layoutComment = rootView.findViewById(id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layout_edit_comment;
      LinearLayout layoutEditComment = rootView.findViewById(id);
      if (layoutEditComment == null) {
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

      id = R.id.txv_food_price_save;
      TextView txvFoodPriceSave = rootView.findViewById(id);
      if (txvFoodPriceSave == null) {
        break missingId;
      }

      id = R.id.txv_item_quantity;
      TextView txvItemQuantity = rootView.findViewById(id);
      if (txvItemQuantity == null) {
        break missingId;
      }

      id = R.id.txv_remove;
      TextView txvRemove = rootView.findViewById(id);
      if (txvRemove == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast fails even after all sixteen views are
      // found.
      return new UiRestaurantCartItemBinding((LinearLayout) rootView, etFoodInstruction,
          imgBtnQuantityAdd, imgBtnQuantitySubtract, layoutAddComment, layoutComment,
          layoutEditComment, llItemCount, tvAddComment, txvAmount, txvFoodChoices,
          txvFoodInstruction, txvFoodItemName, txvFoodItemPrice, txvFoodPriceSave, txvItemQuantity,
          txvRemove);
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
