/*
 * Holds typed references to the views of the activity_grocery_new layout, so callers reach them
 * without their own findViewById calls. An instance comes from an inflate overload, which inflates
 * the layout and passes its root to bind, or from bind called directly on a hierarchy that is
 * already inflated. bind looks up each required view in a fixed order and stops at the first one
 * that is absent, throwing with its resource name. Otherwise it passes every reference to the
 * private constructor. The root must be a LoaderLayout and also serves as the category loader,
 * while the included cart view is wrapped in its own UiNavCartBinding.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView;
import com.google.android.material.button.MaterialButton;

public final class ActivityGroceryNewBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final TextView btnCategories;

  @NonNull
  public final MaterialButton btnCheckout;

  @NonNull
  public final TextView btnSubCategories;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutFooter;

  /**
   * Set in bind to the root view itself, so this is the same object getRoot returns.
   */
  @NonNull
  public final LoaderLayout ldlCategoryLoader;

  @NonNull
  public final LoaderLayout ldlSubCategoryLoader;

  @NonNull
  public final LinearLayout llCartFooter;

  @NonNull
  public final RecyclerView rcvDrawerMenu;

  @NonNull
  public final RecyclerView rcvGrocerySubcategory;

  @NonNull
  public final GravitySnapRecyclerView rcvSubCategoryName;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerSubCategory;

  @NonNull
  public final TextView txvCartPrice;

  /**
   * A nested binding built from the ui_cart view by UiNavCartBinding.bind, not a plain view
   * reference.
   */
  @NonNull
  public final UiNavCartBinding uiCart;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null as
   * annotated; the constructor only stores the references.
   */
  private ActivityGroceryNewBinding(@NonNull LoaderLayout rootView, @NonNull TextView btnCategories,
      @NonNull MaterialButton btnCheckout, @NonNull TextView btnSubCategories,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutFooter,
      @NonNull LoaderLayout ldlCategoryLoader, @NonNull LoaderLayout ldlSubCategoryLoader,
      @NonNull LinearLayout llCartFooter, @NonNull RecyclerView rcvDrawerMenu,
      @NonNull RecyclerView rcvGrocerySubcategory,
      @NonNull GravitySnapRecyclerView rcvSubCategoryName,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull ShimmerFrameLayout shimmerSubCategory,
      @NonNull TextView txvCartPrice, @NonNull UiNavCartBinding uiCart) {
    this.rootView = rootView;
    this.btnCategories = btnCategories;
    this.btnCheckout = btnCheckout;
    this.btnSubCategories = btnSubCategories;
    this.drawerLayout = drawerLayout;
    this.frameLayout = frameLayout;
    this.layoutBottom = layoutBottom;
    this.layoutFooter = layoutFooter;
    this.ldlCategoryLoader = ldlCategoryLoader;
    this.ldlSubCategoryLoader = ldlSubCategoryLoader;
    this.llCartFooter = llCartFooter;
    this.rcvDrawerMenu = rcvDrawerMenu;
    this.rcvGrocerySubcategory = rcvGrocerySubcategory;
    this.rcvSubCategoryName = rcvSubCategoryName;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.shimmerSubCategory = shimmerSubCategory;
    this.txvCartPrice = txvCartPrice;
    this.uiCart = uiCart;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    // Returns the LoaderLayout the binding was built from, which is also the object held in
    // ldlCategoryLoader.
    return rootView;
  }

  @NonNull
  public static ActivityGroceryNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroceryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when a parent is given. The parent is used only
    // to create layout params, and attaching is done below, so bind receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_grocery_new, parent, false);
    if (attachToParent) {
      // Needs a parent: passing attachToParent as true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroceryNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block is left by break at the first missing view, so control falls to the throw
    // below with id still holding that view's resource id. Because lookups run in this order, only
    // the first missing view is reported; if both btn_checkout and frame_layout were absent, the
    // message would name btn_checkout.
    missingId: {
      id = R.id.btn_categories;
      TextView btnCategories = rootView.findViewById(id);
      if (btnCategories == null) {
        break missingId;
      }

      id = R.id.btn_checkout;
      MaterialButton btnCheckout = rootView.findViewById(id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.btn_sub_categories;
      TextView btnSubCategories = rootView.findViewById(id);
      if (btnSubCategories == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      LinearLayout layoutFooter = rootView.findViewById(id);
      if (layoutFooter == null) {
        break missingId;
      }

      // No lookup and no id update here: the root itself is taken as the category loader. The cast
      // throws ClassCastException if rootView is not a LoaderLayout.
      LoaderLayout ldlCategoryLoader = (LoaderLayout) rootView;

      id = R.id.ldl_sub_category_loader;
      LoaderLayout ldlSubCategoryLoader = rootView.findViewById(id);
      if (ldlSubCategoryLoader == null) {
        break missingId;
      }

      id = R.id.ll_cart_footer;
      LinearLayout llCartFooter = rootView.findViewById(id);
      if (llCartFooter == null) {
        break missingId;
      }

      id = R.id.rcv_drawer_menu;
      RecyclerView rcvDrawerMenu = rootView.findViewById(id);
      if (rcvDrawerMenu == null) {
        break missingId;
      }

      id = R.id.rcv_grocery_subcategory;
      RecyclerView rcvGrocerySubcategory = rootView.findViewById(id);
      if (rcvGrocerySubcategory == null) {
        break missingId;
      }

      id = R.id.rcv_sub_category_name;
      GravitySnapRecyclerView rcvSubCategoryName = rootView.findViewById(id);
      if (rcvSubCategoryName == null) {
        break missingId;
      }

      id = R.id.shimmer_frame_layout;
      ShimmerFrameLayout shimmerFrameLayout = rootView.findViewById(id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_sub_category;
      ShimmerFrameLayout shimmerSubCategory = rootView.findViewById(id);
      if (shimmerSubCategory == null) {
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
      // Any exception thrown by UiNavCartBinding.bind for the included view propagates out of this
      // method unchanged.
      UiNavCartBinding binding_uiCart = UiNavCartBinding.bind(uiCart);

      // Reached only when every lookup succeeded; rootView is cast again for the root field, so
      // the root and ldlCategoryLoader are one object.
      return new ActivityGroceryNewBinding((LoaderLayout) rootView, btnCategories, btnCheckout,
          btnSubCategories, drawerLayout, frameLayout, layoutBottom, layoutFooter,
          ldlCategoryLoader, ldlSubCategoryLoader, llCartFooter, rcvDrawerMenu, rcvGrocerySubcategory,
          rcvSubCategoryName, shimmerFrameLayout, shimmerSubCategory, txvCartPrice, binding_uiCart);
    }
    // Reached only through a break. getResourceName turns the stored id into its full resource
    // name for the message, and throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout missing a required view must catch
    // NullPointerException, whose message ends with the view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
