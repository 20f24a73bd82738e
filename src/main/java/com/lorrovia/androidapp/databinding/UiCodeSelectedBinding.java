/*
 * Holds the LinearLayout inflated from ui_code_selected with its add, subtract and remove image
 * buttons, the item-count row and the quantity text. inflate creates the tree and calls bind. bind
 * finds the five children in order and builds the holder, or throws a NullPointerException naming
 * the first ID not found.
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

public final class UiCodeSelectedBinding implements ViewBinding {
  /**
   * The root is a LinearLayout rather than a card, so getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgBtnQuantityAdd;

  @NonNull
  public final ImageButton imgBtnQuantitySubtract;

  @NonNull
  public final ImageButton imgBtnRemove;

  /**
   * A nested LinearLayout found by ID, separate from the root even though both have the same type.
   */
  @NonNull
  public final LinearLayout llItemCount;

  @NonNull
  public final TextView txvItemQuantity;

  /**
   * Private, so a holder exists only after bind has found all five children.
   */
  private UiCodeSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgBtnQuantityAdd, @NonNull ImageButton imgBtnQuantitySubtract,
      @NonNull ImageButton imgBtnRemove, @NonNull LinearLayout llItemCount,
      @NonNull TextView txvItemQuantity) {
    this.rootView = rootView;
    this.imgBtnQuantityAdd = imgBtnQuantityAdd;
    this.imgBtnQuantitySubtract = imgBtnQuantitySubtract;
    this.imgBtnRemove = imgBtnRemove;
    this.llItemCount = llItemCount;
    this.txvItemQuantity = txvItemQuantity;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCodeSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCodeSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root; the later addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_code_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCodeSelectedBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break lands on the throw with the ID that failed.
    // If img_btn_remove is missing, the two earlier buttons are found and img_btn_remove is named.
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

      id = R.id.img_btn_remove;
      ImageButton imgBtnRemove = rootView.findViewById(id);
      if (imgBtnRemove == null) {
        break missingId;
      }

      id = R.id.ll_item_count;
      LinearLayout llItemCount = rootView.findViewById(id);
      if (llItemCount == null) {
        break missingId;
      }

      id = R.id.txv_item_quantity;
      TextView txvItemQuantity = rootView.findViewById(id);
      if (txvItemQuantity == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, the cast throws ClassCastException before any
      // holder exists.
      return new UiCodeSelectedBinding((LinearLayout) rootView, imgBtnQuantityAdd,
          imgBtnQuantitySubtract, imgBtnRemove, llItemCount, txvItemQuantity);
    }
    // Resolves the failing ID to its resource name so the exception says which of the five views
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
