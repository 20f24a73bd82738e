/*
 * Gives typed access to the ui_restaurant_horizontal_item layout: a LinearLayout root holding a
 * RecyclerView, a TextView and two plain Views. The inflate overloads inflate the layout, attach
 * it to a parent when asked, and hand the root to bind. bind resolves the four ids in order and
 * throws a NullPointerException naming the first missing one.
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

public final class UiRestaurantHorizontalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemRecycler;

  @NonNull
  public final TextView txvMenuCuisine;

  /**
   * Typed only as View, so bind accepts any view class for view_1 and view_2, and no cast on them
   * can fail.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private UiRestaurantHorizontalItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemRecycler, @NonNull TextView txvMenuCuisine, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.itemRecycler = itemRecycler;
    this.txvMenuCuisine = txvMenuCuisine;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRestaurantHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRestaurantHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root is returned for bind; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ui_restaurant_horizontal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRestaurantHorizontalItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A miss on item_recycler, the first lookup, breaks with id equal to R.id.item_recycler, so
    // the message names it even if the other three views are also absent.
    missingId: {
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

      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      return new UiRestaurantHorizontalItemBinding((LinearLayout) rootView, itemRecycler,
          txvMenuCuisine, view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
