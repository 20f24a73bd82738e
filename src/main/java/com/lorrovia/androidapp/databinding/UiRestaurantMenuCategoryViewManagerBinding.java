/*
 * Binds the ui_restaurant_menu_category_view_manager layout, whose root is a LinearLayout with a
 * RecyclerView and a TextView somewhere under it, to two final fields. inflate builds the tree and
 * passes its root to bind, which finds both views by id and builds the binding, or throws naming
 * the first id it could not find.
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

public final class UiRestaurantMenuCategoryViewManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view is bound here; no adapter or layout manager is set on it in this class, so the
   * caller must supply them before it shows any rows.
   */
  @NonNull
  public final RecyclerView rcvRestaurantMenu;

  @NonNull
  public final TextView txvCuisineName;

  private UiRestaurantMenuCategoryViewManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvRestaurantMenu, @NonNull TextView txvCuisineName) {
    this.rootView = rootView;
    this.rcvRestaurantMenu = rcvRestaurantMenu;
    this.txvCuisineName = txvCuisineName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRestaurantMenuCategoryViewManagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRestaurantMenuCategoryViewManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_restaurant_menu_category_view_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRestaurantMenuCategoryViewManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The RecyclerView is checked first, so if both ids are absent the error names
    // rcv_restaurant_menu.
    missingId: {
      id = R.id.rcv_restaurant_menu;
      RecyclerView rcvRestaurantMenu = (RecyclerView) rootView.findViewById(id);
      if (rcvRestaurantMenu == null) {
        break missingId;
      }

      id = R.id.txv_cuisine_name;
      TextView txvCuisineName = (TextView) rootView.findViewById(id);
      if (txvCuisineName == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after both lookups succeed, so a root of
      // another type throws ClassCastException here.
      return new UiRestaurantMenuCategoryViewManagerBinding((LinearLayout) rootView,
          rcvRestaurantMenu, txvCuisineName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
