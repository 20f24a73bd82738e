/*
 * Binds the activity_home_new layout and exposes its views as typed fields, so activity code can
 * use them without looking each one up. Both inflate overloads inflate the layout and delegate to
 * bind. bind walks a fixed list of ids under the root, stops at the first one it cannot resolve
 * and throws; otherwise it passes all results to the private constructor. The root doubles as
 * loaderLayoutHome, while a second, nested LoaderLayout is found by id as loaderLayoutTabItem.
 * Every field is final and set once, so a binding always refers to the one tree it was built from.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityHomeNewBinding implements ViewBinding {
  /**
   * Holds the inflated root, which getRoot returns and which is also exposed as loaderLayoutHome.
   */
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton btnTrack;

  @NonNull
  public final MaterialCardView cardNoItems;

  @NonNull
  public final MaterialCardView cardPendingOrder;

  @NonNull
  public final MaterialCardView cardPendingReview;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView foodDelTitle;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final ImageView imvOrderStatus;

  @NonNull
  public final LinearLayout layoutBot;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final MaterialCardView layoutFoodDelivery;

  @NonNull
  public final RelativeLayout layoutPoints;

  /**
   * Same object as the root view; bind casts the root rather than searching for it.
   */
  @NonNull
  public final LoaderLayout loaderLayoutHome;

  /**
   * A separate LoaderLayout located by id under the root, not the root itself.
   */
  @NonNull
  public final LoaderLayout loaderLayoutTabItem;

  @NonNull
  public final TextView openMenu;

  @NonNull
  public final RecyclerView rcvCategoryIcons;

  @NonNull
  public final RecyclerView rcvCategoryIconsFixed;

  @NonNull
  public final RecyclerView rcvGrocery;

  @NonNull
  public final RecyclerView rcvNewRestaurants;

  @NonNull
  public final RecyclerView rcvRestBanner;

  @NonNull
  public final RecyclerView rcvRestList;

  @NonNull
  public final RecyclerView rcvTopBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txvCustomerName;

  @NonNull
  public final TextView txvDeliveryLocation;

  @NonNull
  public final TextView txvEasyPoints;

  @NonNull
  public final TextView txvGrocery;

  @NonNull
  public final TextView txvNewRestaurant;

  @NonNull
  public final TextView txvNoItems;

  @NonNull
  public final TextView txvOrderText;

  @NonNull
  public final TextView txvRate;

  @NonNull
  public final TextView txvReviewSubText;

  @NonNull
  public final TextView txvReviewText;

  /**
   * Arguments are positional and several share a type, such as the two ImageViews and the many
   * TextViews. A swapped argument in bind's call still compiles but wires the wrong view to a
   * field, so both lists must stay in the same order.
   */
  private ActivityHomeNewBinding(@NonNull LoaderLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialButton btnTrack,
      @NonNull MaterialCardView cardNoItems, @NonNull MaterialCardView cardPendingOrder,
      @NonNull MaterialCardView cardPendingReview, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView foodDelTitle, @NonNull ImageView imvClose, @NonNull ImageView imvOrderStatus,
      @NonNull LinearLayout layoutBot, @NonNull FrameLayout layoutContent,
      @NonNull MaterialCardView layoutFoodDelivery, @NonNull RelativeLayout layoutPoints,
      @NonNull LoaderLayout loaderLayoutHome, @NonNull LoaderLayout loaderLayoutTabItem,
      @NonNull TextView openMenu, @NonNull RecyclerView rcvCategoryIcons,
      @NonNull RecyclerView rcvCategoryIconsFixed, @NonNull RecyclerView rcvGrocery,
      @NonNull RecyclerView rcvNewRestaurants, @NonNull RecyclerView rcvRestBanner,
      @NonNull RecyclerView rcvRestList, @NonNull RecyclerView rcvTopBanner,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull TabLayout tabLayout, @NonNull TextView txvCustomerName,
      @NonNull TextView txvDeliveryLocation, @NonNull TextView txvEasyPoints,
      @NonNull TextView txvGrocery, @NonNull TextView txvNewRestaurant, @NonNull TextView txvNoItems,
      @NonNull TextView txvOrderText, @NonNull TextView txvRate, @NonNull TextView txvReviewSubText,
      @NonNull TextView txvReviewText) {
    // Plain assignments with no checks, since bind has already rejected every null before calling
    // this.
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnTrack = btnTrack;
    this.cardNoItems = cardNoItems;
    this.cardPendingOrder = cardPendingOrder;
    this.cardPendingReview = cardPendingReview;
    this.drawerLayout = drawerLayout;
    this.foodDelTitle = foodDelTitle;
    this.imvClose = imvClose;
    this.imvOrderStatus = imvOrderStatus;
    this.layoutBot = layoutBot;
    this.layoutContent = layoutContent;
    this.layoutFoodDelivery = layoutFoodDelivery;
    this.layoutPoints = layoutPoints;
    this.loaderLayoutHome = loaderLayoutHome;
    this.loaderLayoutTabItem = loaderLayoutTabItem;
    this.openMenu = openMenu;
    this.rcvCategoryIcons = rcvCategoryIcons;
    this.rcvCategoryIconsFixed = rcvCategoryIconsFixed;
    this.rcvGrocery = rcvGrocery;
    this.rcvNewRestaurants = rcvNewRestaurants;
    this.rcvRestBanner = rcvRestBanner;
    this.rcvRestList = rcvRestList;
    this.rcvTopBanner = rcvTopBanner;
    this.shimmerLayout = shimmerLayout;
    this.srlRefresh = srlRefresh;
    this.tabLayout = tabLayout;
    this.txvCustomerName = txvCustomerName;
    this.txvDeliveryLocation = txvDeliveryLocation;
    this.txvEasyPoints = txvEasyPoints;
    this.txvGrocery = txvGrocery;
    this.txvNewRestaurant = txvNewRestaurant;
    this.txvNoItems = txvNoItems;
    this.txvOrderText = txvOrderText;
    this.txvRate = txvRate;
    this.txvReviewSubText = txvReviewSubText;
    this.txvReviewText = txvReviewText;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    // Typed as LoaderLayout rather than View, so callers can use the root's own type without
    // casting.
    return rootView;
  }

  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a parent and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root rather than the parent; a
    // non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_home_new, parent, false);
    // Manual attach. A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a caller who attaches gets views already inside the
    // parent's hierarchy.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id, and the root itself must be a
   * LoaderLayout because it is cast twice below. Lookups run in field order and the first failure
   * ends the search. A tree missing several views therefore reports only the earliest one.
   */
  @NonNull
  public static ActivityHomeNewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Labeled block: every null check breaks out of it to the shared throw below, so only a
    // complete set of views reaches the return inside.
    missingId: {
      // Each id assignment must come before its lookup, because after a failed lookup id is what
      // names the missing view in the exception.
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(R.id.animation_view);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_track;
      MaterialButton btnTrack = rootView.findViewById(R.id.btn_track);
      if (btnTrack == null) {
        break missingId;
      }

      id = R.id.card_no_items;
      MaterialCardView cardNoItems = rootView.findViewById(R.id.card_no_items);
      if (cardNoItems == null) {
        break missingId;
      }

      id = R.id.card_pending_order;
      MaterialCardView cardPendingOrder = rootView.findViewById(R.id.card_pending_order);
      if (cardPendingOrder == null) {
        break missingId;
      }

      id = R.id.card_pending_review;
      MaterialCardView cardPendingReview = rootView.findViewById(R.id.card_pending_review);
      if (cardPendingReview == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(R.id.drawer_layout);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.food_del_title;
      TextView foodDelTitle = rootView.findViewById(R.id.food_del_title);
      if (foodDelTitle == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = rootView.findViewById(R.id.imv_close);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.imv_order_status;
      ImageView imvOrderStatus = rootView.findViewById(R.id.imv_order_status);
      if (imvOrderStatus == null) {
        break missingId;
      }

      id = R.id.layout_bot;
      LinearLayout layoutBot = rootView.findViewById(R.id.layout_bot);
      if (layoutBot == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = rootView.findViewById(R.id.layout_content);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_food_delivery;
      MaterialCardView layoutFoodDelivery = rootView.findViewById(R.id.layout_food_delivery);
      if (layoutFoodDelivery == null) {
        break missingId;
      }

      id = R.id.layout_points;
      RelativeLayout layoutPoints = rootView.findViewById(R.id.layout_points);
      if (layoutPoints == null) {
        break missingId;
      }

      // No lookup and no id assignment: the root is cast directly. A root that is not a
      // LoaderLayout throws ClassCastException here, once the thirteen earlier lookups have
      // succeeded.
      LoaderLayout loaderLayoutHome = (LoaderLayout) rootView;

      // Unlike loaderLayoutHome, this LoaderLayout must be found by id and can fail like any other
      // lookup.
      id = R.id.loader_layout_tab_item;
      LoaderLayout loaderLayoutTabItem = rootView.findViewById(R.id.loader_layout_tab_item);
      if (loaderLayoutTabItem == null) {
        break missingId;
      }

      id = R.id.open_menu;
      TextView openMenu = rootView.findViewById(R.id.open_menu);
      if (openMenu == null) {
        break missingId;
      }

      id = R.id.rcv_category_icons;
      RecyclerView rcvCategoryIcons = rootView.findViewById(R.id.rcv_category_icons);
      if (rcvCategoryIcons == null) {
        break missingId;
      }

      // A separate id from rcv_category_icons, and both RecyclerViews are required, so a layout
      // without either makes bind throw.
      id = R.id.rcv_category_icons_fixed;
      RecyclerView rcvCategoryIconsFixed = rootView.findViewById(R.id.rcv_category_icons_fixed);
      if (rcvCategoryIconsFixed == null) {
        break missingId;
      }

      id = R.id.rcv_grocery;
      RecyclerView rcvGrocery = rootView.findViewById(R.id.rcv_grocery);
      if (rcvGrocery == null) {
        break missingId;
      }

      id = R.id.rcv_new_restaurants;
      RecyclerView rcvNewRestaurants = rootView.findViewById(R.id.rcv_new_restaurants);
      if (rcvNewRestaurants == null) {
        break missingId;
      }

      id = R.id.rcv_rest_banner;
      RecyclerView rcvRestBanner = rootView.findViewById(R.id.rcv_rest_banner);
      if (rcvRestBanner == null) {
        break missingId;
      }

      id = R.id.rcv_rest_list;
      RecyclerView rcvRestList = rootView.findViewById(R.id.rcv_rest_list);
      if (rcvRestList == null) {
        break missingId;
      }

      id = R.id.rcv_top_banner;
      RecyclerView rcvTopBanner = rootView.findViewById(R.id.rcv_top_banner);
      if (rcvTopBanner == null) {
        break missingId;
      }

      // The search is scoped to this root, so the same id name used in another layout does not
      // interfere.
      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = rootView.findViewById(R.id.shimmer_layout);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = rootView.findViewById(R.id.srl_refresh);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txv_customer_name;
      TextView txvCustomerName = rootView.findViewById(R.id.txv_customer_name);
      if (txvCustomerName == null) {
        break missingId;
      }

      id = R.id.txv_delivery_location;
      TextView txvDeliveryLocation = rootView.findViewById(R.id.txv_delivery_location);
      if (txvDeliveryLocation == null) {
        break missingId;
      }

      id = R.id.txv_easy_points;
      TextView txvEasyPoints = rootView.findViewById(R.id.txv_easy_points);
      if (txvEasyPoints == null) {
        break missingId;
      }

      id = R.id.txv_grocery;
      TextView txvGrocery = rootView.findViewById(R.id.txv_grocery);
      if (txvGrocery == null) {
        break missingId;
      }

      id = R.id.txv_new_restaurant;
      TextView txvNewRestaurant = rootView.findViewById(R.id.txv_new_restaurant);
      if (txvNewRestaurant == null) {
        break missingId;
      }

      id = R.id.txv_no_items;
      TextView txvNoItems = rootView.findViewById(R.id.txv_no_items);
      if (txvNoItems == null) {
        break missingId;
      }

      id = R.id.txv_order_text;
      TextView txvOrderText = rootView.findViewById(R.id.txv_order_text);
      if (txvOrderText == null) {
        break missingId;
      }

      id = R.id.txv_rate;
      TextView txvRate = rootView.findViewById(R.id.txv_rate);
      if (txvRate == null) {
        break missingId;
      }

      id = R.id.txv_review_sub_text;
      TextView txvReviewSubText = rootView.findViewById(R.id.txv_review_sub_text);
      if (txvReviewSubText == null) {
        break missingId;
      }

      // Last lookup; passing it means all thirty-five lookups by id have succeeded.
      id = R.id.txv_review_text;
      TextView txvReviewText = rootView.findViewById(R.id.txv_review_text);
      if (txvReviewText == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as loaderLayoutHome, so both fields point at one
      // object.
      return new ActivityHomeNewBinding((LoaderLayout) rootView, animationView, btnTrack,
          cardNoItems, cardPendingOrder, cardPendingReview, drawerLayout, foodDelTitle, imvClose,
          imvOrderStatus, layoutBot, layoutContent, layoutFoodDelivery, layoutPoints,
          loaderLayoutHome, loaderLayoutTabItem, openMenu, rcvCategoryIcons, rcvCategoryIconsFixed,
          rcvGrocery, rcvNewRestaurants, rcvRestBanner, rcvRestList, rcvTopBanner, shimmerLayout,
          srlRefresh, tabLayout, txvCustomerName, txvDeliveryLocation, txvEasyPoints, txvGrocery,
          txvNewRestaurant, txvNoItems, txvOrderText, txvRate, txvReviewSubText, txvReviewText);
    }
    // getResourceName gives the package-qualified entry name for id, so a missing txv_rate, for
    // example, appears by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means no binding with null fields ever exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
