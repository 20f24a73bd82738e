/*
 * Exposes the views of the activity_grocery_search layout as typed fields, including the search
 * bar, the scan image, the items list, and the cart footer. The included cart view is wrapped in a
 * UiNavCartBinding. The inflate overloads inflate the layout and delegate to bind, which looks up
 * each required child in a fixed order. At the first missing view, bind throws a
 * NullPointerException carrying that view's resource name. The root must be a LoaderLayout and is
 * stored as both the root and ldlCategoryLoader, while ldlItemsLoader is a separate child found by
 * id.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.button.MaterialButton;

public final class ActivityGrocerySearchBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final MaterialButton btnCheckout;

  @NonNull
  public final LinearLayout layoutSearch;

  /**
   * Set in bind to the root view itself, not found by id, so it equals getRoot().
   */
  @NonNull
  public final LoaderLayout ldlCategoryLoader;

  @NonNull
  public final LoaderLayout ldlItemsLoader;

  @NonNull
  public final LinearLayout llCartFooter;

  @NonNull
  public final RecyclerView rcvGroceryItems;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final AutoCompleteTextView searchBar;

  @NonNull
  public final TextView txvCartPrice;

  /**
   * A nested binding built by UiNavCartBinding.bind from the view with id ui_cart.
   */
  @NonNull
  public final UiNavCartBinding uiCart;

  private ActivityGrocerySearchBinding(@NonNull LoaderLayout rootView,
      @NonNull MaterialButton btnCheckout, @NonNull LinearLayout layoutSearch,
      @NonNull LoaderLayout ldlCategoryLoader, @NonNull LoaderLayout ldlItemsLoader,
      @NonNull LinearLayout llCartFooter, @NonNull RecyclerView rcvGroceryItems,
      @NonNull ImageView scan, @NonNull AutoCompleteTextView searchBar,
      @NonNull TextView txvCartPrice, @NonNull UiNavCartBinding uiCart) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.layoutSearch = layoutSearch;
    this.ldlCategoryLoader = ldlCategoryLoader;
    this.ldlItemsLoader = ldlItemsLoader;
    this.llCartFooter = llCartFooter;
    this.rcvGroceryItems = rcvGroceryItems;
    this.scan = scan;
    this.searchBar = searchBar;
    this.txvCartPrice = txvCartPrice;
    this.uiCart = uiCart;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrocerySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrocerySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot set to false makes inflate return the layout's own root, which bind needs; the
    // parent contributes only layout params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_grocery_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrocerySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_checkout;
      MaterialButton btnCheckout = rootView.findViewById(id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      // Uses the root as the category loader without a lookup; the cast throws ClassCastException
      // if the root is not a LoaderLayout.
      LoaderLayout ldlCategoryLoader = (LoaderLayout) rootView;

      // Unlike the category loader, the items loader is a distinct child view and must be present
      // in the layout.
      id = R.id.ldl_items_loader;
      LoaderLayout ldlItemsLoader = rootView.findViewById(id);
      if (ldlItemsLoader == null) {
        break missingId;
      }

      id = R.id.ll_cart_footer;
      LinearLayout llCartFooter = rootView.findViewById(id);
      if (llCartFooter == null) {
        break missingId;
      }

      id = R.id.rcv_grocery_items;
      RecyclerView rcvGroceryItems = rootView.findViewById(id);
      if (rcvGroceryItems == null) {
        break missingId;
      }

      id = R.id.scan;
      ImageView scan = rootView.findViewById(id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.search_bar;
      AutoCompleteTextView searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.txv_cart_price;
      TextView txvCartPrice = rootView.findViewById(id);
      if (txvCartPrice == null) {
        break missingId;
      }

      id = R.id.ui_cart;
      View uiCart = rootView.findViewById(id);
      if (uiCart == null) {
        break missingId;
      }
      // The included cart view is bound only after all other lookups pass; an exception from
      // UiNavCartBinding.bind propagates unchanged.
      UiNavCartBinding binding_uiCart = UiNavCartBinding.bind(uiCart);

      // rootView is cast again for the root field, so the root and ldlCategoryLoader are one
      // object.
      return new ActivityGrocerySearchBinding((LoaderLayout) rootView, btnCheckout, layoutSearch,
          ldlCategoryLoader, ldlItemsLoader, llCartFooter, rcvGroceryItems, scan, searchBar,
          txvCartPrice, binding_uiCart);
    }
    // Entered only after a break. id names the first missing view in lookup order; for example, if
    // scan and search_bar were both absent, the message would name scan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
