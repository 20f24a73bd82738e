/*
 * Holds typed references to the views of the bottom_sheet_grocery_add_new_list layout, so callers
 * can reach them without repeated lookups. Instances come only from bind, either called on an
 * already inflated view or reached through inflate, which inflates the layout first. bind looks up
 * each of the thirteen child views by ID and stops at the first one it cannot find, so any binding
 * it returns holds only non-null views. getRoot hands back the top-level view, which bind requires
 * to be a FrameLayout.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BottomSheetGroceryAddNewListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView btnConfirmListName;

  @NonNull
  public final TextView btnSearchList;

  @NonNull
  public final TextInputEditText etListName;

  @NonNull
  public final TextInputEditText etProductName;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final RecyclerView rcvShoppingItems;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextInputLayout txtInputProducts;

  @NonNull
  public final TextView txvTitle;

  @NonNull
  public final ViewSwitcher viewSwitcherCreateList;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded;
   * it stores the references it receives without checking them again.
   */
  private BottomSheetGroceryAddNewListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull TextView btnConfirmListName,
      @NonNull TextView btnSearchList, @NonNull TextInputEditText etListName,
      @NonNull TextInputEditText etProductName, @NonNull ImageView imgAdd,
      @NonNull ImageView imgClose, @NonNull LinearLayout layoutConfirm,
      @NonNull RecyclerView rcvShoppingItems, @NonNull View shadow,
      @NonNull TextInputLayout txtInputProducts, @NonNull TextView txvTitle,
      @NonNull ViewSwitcher viewSwitcherCreateList) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnConfirmListName = btnConfirmListName;
    this.btnSearchList = btnSearchList;
    this.etListName = etListName;
    this.etProductName = etProductName;
    this.imgAdd = imgAdd;
    this.imgClose = imgClose;
    this.layoutConfirm = layoutConfirm;
    this.rcvShoppingItems = rcvShoppingItems;
    this.shadow = shadow;
    this.txtInputProducts = txtInputProducts;
    this.txvTitle = txvTitle;
    this.viewSwitcherCreateList = viewSwitcherCreateList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGroceryAddNewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGroceryAddNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than parent; a
    // non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.bottom_sheet_grocery_add_new_list, parent, false);
    // The root is attached by hand after inflation; with attachToParent true, parent must be
    // non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGroceryAddNewListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID it is about to look up in id before searching, so a break leaves id
    // naming the first missing view; if bottom_sheet is found but btn_confirm_list_name is not, id
    // holds R.id.btn_confirm_list_name when control leaves the block.
    missingId: {
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btn_confirm_list_name;
      TextView btnConfirmListName = rootView.findViewById(id);
      if (btnConfirmListName == null) {
        break missingId;
      }

      id = R.id.btn_search_list;
      TextView btnSearchList = rootView.findViewById(id);
      if (btnSearchList == null) {
        break missingId;
      }

      id = R.id.et_list_name;
      TextInputEditText etListName = rootView.findViewById(id);
      if (etListName == null) {
        break missingId;
      }

      id = R.id.et_product_name;
      TextInputEditText etProductName = rootView.findViewById(id);
      if (etProductName == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = rootView.findViewById(id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout_confirm;
      LinearLayout layoutConfirm = rootView.findViewById(id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.rcv_shopping_items;
      RecyclerView rcvShoppingItems = rootView.findViewById(id);
      if (rcvShoppingItems == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.txt_input_products;
      TextInputLayout txtInputProducts = rootView.findViewById(id);
      if (txtInputProducts == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = rootView.findViewById(id);
      if (txvTitle == null) {
        break missingId;
      }

      id = R.id.view_switcher_create_list;
      ViewSwitcher viewSwitcherCreateList = rootView.findViewById(id);
      if (viewSwitcherCreateList == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new BottomSheetGroceryAddNewListBinding((FrameLayout) rootView, bottomSheet,
          btnConfirmListName, btnSearchList, etListName, etProductName, imgAdd, imgClose,
          layoutConfirm, rcvShoppingItems, shadow, txtInputProducts, txvTitle,
          viewSwitcherCreateList);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view rather than printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception instead of a null return, so callers never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
