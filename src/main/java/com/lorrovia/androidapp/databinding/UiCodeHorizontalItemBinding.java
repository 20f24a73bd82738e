/*
 * Binds the ui_code_horizontal_item layout: a LinearLayout root with a RecyclerView and a
 * TextView. Both inflate overloads route through bind, which builds the binding only when both ids
 * are found under the root. Otherwise bind throws a NullPointerException naming the first missing
 * one.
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

public final class UiCodeHorizontalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView itself is held here. Its adapter and layout manager are not set anywhere
   * in this class.
   */
  @NonNull
  public final RecyclerView itemRecycler;

  @NonNull
  public final TextView txvMenuCuisine;

  private UiCodeHorizontalItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemRecycler, @NonNull TextView txvMenuCuisine) {
    this.rootView = rootView;
    this.itemRecycler = itemRecycler;
    this.txvMenuCuisine = txvMenuCuisine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCodeHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCodeHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so it returns the layout's root. A true value would
    // return the parent instead, and bind's cast and lookups would act on it. addView below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.ui_code_horizontal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCodeHorizontalItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing view.
    int id;
    missingId: {
      // item_recycler is checked before txv_menu_cuisine, so a layout lacking both reports
      // item_recycler.
      id = R.id.item_recycler;
      RecyclerView itemRecycler = rootView.findViewById(id);
      if (itemRecycler == null) {
        break missingId;
      }

      id = R.id.txv_menu_cuisine;
      TextView txvMenuCuisine = rootView.findViewById(id);
      if (txvMenuCuisine == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new UiCodeHorizontalItemBinding((LinearLayout) rootView, itemRecycler, txvMenuCuisine);
    }
    // id was set just before the failed lookup and names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
