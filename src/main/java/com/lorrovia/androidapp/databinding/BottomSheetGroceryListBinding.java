/*
 * Holds typed references to the views of the bottom_sheet_grocery_list layout, whose root must be
 * a LoaderLayout. inflate builds the view tree and passes its root to bind; bind finds eight
 * children by ID and uses the root itself as ldlCheckout. A missing child ends bind with an
 * exception naming the first absent ID, so any binding returned holds only non-null views.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

import mabbas007.tagsedittext.TagsEditText;

public final class BottomSheetGroceryListBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView btnEasyConfirm;

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final LinearLayout layoutConfirmOrder;

  @NonNull
  public final LoaderLayout ldlCheckout;

  /**
   * The view with ID meals_tag must be a TagsEditText or a subclass; otherwise the implicit cast
   * in bind throws ClassCastException.
   */
  @NonNull
  public final TagsEditText mealsTag;

  @NonNull
  public final RecyclerView rcvGroceryList;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView txvCreateList;

  /**
   * Private; bind is the only caller, and it calls this only after every lookup has succeeded.
   */
  private BottomSheetGroceryListBinding(@NonNull LoaderLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull TextView btnEasyConfirm,
      @NonNull LinearLayout layoutConfirm, @NonNull LinearLayout layoutConfirmOrder,
      @NonNull LoaderLayout ldlCheckout, @NonNull TagsEditText mealsTag,
      @NonNull RecyclerView rcvGroceryList, @NonNull View shadow, @NonNull TextView txvCreateList) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnEasyConfirm = btnEasyConfirm;
    this.layoutConfirm = layoutConfirm;
    this.layoutConfirmOrder = layoutConfirmOrder;
    this.ldlCheckout = ldlCheckout;
    this.mealsTag = mealsTag;
    this.rcvGroceryList = rcvGroceryList;
    this.shadow = shadow;
    this.txvCreateList = txvCreateList;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGroceryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGroceryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned and bound; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_grocery_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGroceryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so after a break id names the first view
    // that was not found, in the order checked below.
    missingId: {
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btn_easy_confirm;
      TextView btnEasyConfirm = rootView.findViewById(id);
      if (btnEasyConfirm == null) {
        break missingId;
      }

      id = R.id.layout_confirm;
      LinearLayout layoutConfirm = rootView.findViewById(id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.layout_confirm_order;
      LinearLayout layoutConfirmOrder = rootView.findViewById(id);
      if (layoutConfirmOrder == null) {
        break missingId;
      }

      // The root doubles as ldlCheckout, so id is left as it was and no lookup or null check is
      // needed; a root of another type throws ClassCastException here.
      LoaderLayout ldlCheckout = (LoaderLayout) rootView;

      id = R.id.meals_tag;
      TagsEditText mealsTag = rootView.findViewById(id);
      if (mealsTag == null) {
        break missingId;
      }

      id = R.id.rcv_grocery_list;
      RecyclerView rcvGroceryList = rootView.findViewById(id);
      if (rcvGroceryList == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.txv_create_list;
      TextView txvCreateList = rootView.findViewById(id);
      if (txvCreateList == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded; ldlCheckout and the root argument are the
      // same object.
      return new BottomSheetGroceryListBinding((LoaderLayout) rootView, bottomSheet, btnEasyConfirm,
          layoutConfirm, layoutConfirmOrder, ldlCheckout, mealsTag, rcvGroceryList, shadow,
          txvCreateList);
    }
    // getResourceName gives the package:type/entry form of the missing ID so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
