/*
 * Binds the grocery categories screen layout to an object whose final fields give direct access to
 * its required views, including two RecyclerViews, a shimmer container and a cart footer. Both
 * inflate overloads inflate the layout and delegate to bind. bind looks up the views by id in
 * order, wraps the included ui_cart sub-layout in a nested UiNavCartBinding, and throws an
 * exception naming the first missing id. The root must be a LoaderLayout, and it is exposed both
 * by getRoot and by loaderLayoutCategories.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public final class ActivityGroceryCategoriesBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final MaterialButton btnCheckout;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout layoutShoppingList;

  @NonNull
  public final LinearLayout llCartFooter;

  /**
   * The same object as the root returned by getRoot, taken by casting in bind rather than by an id
   * lookup.
   */
  @NonNull
  public final LoaderLayout loaderLayoutCategories;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView rcvBanner;

  @NonNull
  public final RecyclerView rcvCategories;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvRecentOrders;

  @NonNull
  public final TextView txvCartPrice;

  /**
   * A nested binding for the included cart sub-layout rather than a view; its root is the view
   * found under R.id.ui_cart.
   */
  @NonNull
  public final UiNavCartBinding uiCart;

  private ActivityGroceryCategoriesBinding(@NonNull LoaderLayout rootView,
      @NonNull MaterialButton btnCheckout, @NonNull LinearLayout layoutFooter,
      @NonNull RelativeLayout layoutMain, @NonNull LinearLayout layoutShoppingList,
      @NonNull LinearLayout llCartFooter, @NonNull LoaderLayout loaderLayoutCategories,
      @NonNull LinearLayout mainLayout, @NonNull RecyclerView rcvBanner,
      @NonNull RecyclerView rcvCategories, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView tvRecentOrders, @NonNull TextView txvCartPrice, @NonNull UiNavCartBinding uiCart) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.layoutFooter = layoutFooter;
    this.layoutMain = layoutMain;
    this.layoutShoppingList = layoutShoppingList;
    this.llCartFooter = llCartFooter;
    this.loaderLayoutCategories = loaderLayoutCategories;
    this.mainLayout = mainLayout;
    this.rcvBanner = rcvBanner;
    this.rcvCategories = rcvCategories;
    this.shimmerLayout = shimmerLayout;
    this.tvRecentOrders = tvRecentOrders;
    this.txvCartPrice = txvCartPrice;
    this.uiCart = uiCart;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroceryCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroceryCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only shapes layout params during inflation, and attaching
    // happens through addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_grocery_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroceryCategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so a failing check leaves it naming the missing view. For
      // example, if btn_checkout and layout_footer resolve but layout_main does not, the break
      // happens with id equal to R.id.layout_main.
      id = R.id.btn_checkout;
      MaterialButton btnCheckout = rootView.findViewById(id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      LinearLayout layoutFooter = rootView.findViewById(id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layout_main;
      RelativeLayout layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_shopping_list;
      LinearLayout layoutShoppingList = rootView.findViewById(id);
      if (layoutShoppingList == null) {
        break missingId;
      }

      id = R.id.ll_cart_footer;
      LinearLayout llCartFooter = rootView.findViewById(id);
      if (llCartFooter == null) {
        break missingId;
      }

      // A cast with no null check: a root of another type throws ClassCastException here, after
      // the first five lookups, instead of the missing-view exception.
      LoaderLayout loaderLayoutCategories = (LoaderLayout) rootView;

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rcv_banner;
      RecyclerView rcvBanner = rootView.findViewById(id);
      if (rcvBanner == null) {
        break missingId;
      }

      id = R.id.rcv_categories;
      RecyclerView rcvCategories = rootView.findViewById(id);
      if (rcvCategories == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tv_recent_orders;
      TextView tvRecentOrders = rootView.findViewById(id);
      if (tvRecentOrders == null) {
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
      // Binding the cart sub-layout is the last step before construction, so it runs only once
      // every other view has been found.
      UiNavCartBinding binding_uiCart = UiNavCartBinding.bind(uiCart);

      return new ActivityGroceryCategoriesBinding((LoaderLayout) rootView, btnCheckout, layoutFooter,
          layoutMain, layoutShoppingList, llCartFooter, loaderLayoutCategories, mainLayout,
          rcvBanner, rcvCategories, shimmerLayout, tvRecentOrders, txvCartPrice, binding_uiCart);
    }
    // Reached only through a break; the stored id becomes a full resource name, such as one ending
    // in id/ui_cart, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
