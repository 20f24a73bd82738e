/*
 * Holds typed references to the views of the ui_grocery_sub_item layout, so callers reach them
 * without repeated lookups. An instance comes either from inflate, which builds the layout and
 * hands its root to bind, or from bind on a root that is already inflated. bind looks up each
 * required child in a fixed order and throws a NullPointerException naming the first one absent.
 * Every field is final and set once by the private constructor, so a returned binding always has
 * all five children present.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class UiGrocerySubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final RecyclerView rcvGroceryCategory;

  @NonNull
  public final RecyclerView rcvGroceryItems;

  @NonNull
  public final TextView txvSubName;

  @NonNull
  public final View viewDivider;

  private UiGrocerySubItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMore,
      @NonNull RecyclerView rcvGroceryCategory, @NonNull RecyclerView rcvGroceryItems,
      @NonNull TextView txvSubName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.rcvGroceryCategory = rcvGroceryCategory;
    this.rcvGroceryItems = rcvGroceryItems;
    this.txvSubName = txvSubName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiGrocerySubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiGrocerySubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so the method returns the layout's own root rather than the parent. When
    // attachToParent is true, parent must not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.ui_grocery_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiGrocerySubItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first view
    // not found. For example, if img_more is found but rcv_grocery_category is not, the error
    // names rcv_grocery_category and the last three lookups never run.
    missingId: {
      id = R.id.img_more;
      ImageView imgMore = (ImageView) rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.rcv_grocery_category;
      RecyclerView rcvGroceryCategory = (RecyclerView) rootView.findViewById(id);
      if (rcvGroceryCategory == null) {
        break missingId;
      }

      id = R.id.rcv_grocery_items;
      RecyclerView rcvGroceryItems = (RecyclerView) rootView.findViewById(id);
      if (rcvGroceryItems == null) {
        break missingId;
      }

      id = R.id.txv_sub_name;
      TextView txvSubName = (TextView) rootView.findViewById(id);
      if (txvSubName == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new UiGrocerySubItemBinding((LinearLayout) rootView, imgMore, rcvGroceryCategory,
          rcvGroceryItems, txvSubName, viewDivider);
    }
    // Turns the numeric ID left in id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
