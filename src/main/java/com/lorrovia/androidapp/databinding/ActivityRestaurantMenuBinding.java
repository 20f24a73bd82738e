/*
 * Gives typed, non-null access to the views of the activity_restaurant_menu layout, so callers do
 * not repeat findViewById lookups or casts. Either inflate entry point builds the view tree from
 * the layout resource and passes its root to bind. bind looks up each required ID under that root,
 * casts the root itself to LoaderLayout, and only when every lookup has succeeded calls the
 * private constructor, which stores the views in final fields. A missing ID stops binding with a
 * NullPointerException that names the ID. A root that is not a LoaderLayout stops it with a
 * ClassCastException.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ClearableEditText;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Each instance belongs to one inflated tree: the fields are final and are set once from views
 * found under the root passed to bind, so a binding never mixes views from two trees.
 */
public final class ActivityRestaurantMenuBinding implements ViewBinding {
  /**
   * The same object as loaderLayoutRestaurantDetail, because bind passes the cast root for both
   * parameters; outside the class it is reachable only through getRoot.
   */
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView btnCategories;

  @NonNull
  public final TextView btnCheckout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * ClearableEditText is a project view class, so this lookup needs the layout to declare that
   * exact class (or a subclass) under edt_menu_search.
   */
  @NonNull
  public final ClearableEditText edtMenuSearch;

  /**
   * The ExpandableListView is looked up like any other view; adapters and listeners are left to
   * the caller.
   */
  @NonNull
  public final ExpandableListView expListMenu;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDiscount;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final ImageView imgScrollTop;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imvRestaurantImage;

  @NonNull
  public final LinearLayout layoutDiscount;

  @NonNull
  public final RelativeLayout layoutFooter;

  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final FrameLayout layoutRestaurantMenuList;

  @NonNull
  public final LinearLayout layoutTopDetails;

  @NonNull
  public final LinearLayout layoutTracking;

  @NonNull
  public final LinearLayout llCartFooter;

  /**
   * llRateFive through llRateTwo come from five separate IDs, and bind checks each one; removing
   * any of them from the layout makes binding fail, not just that field.
   */
  @NonNull
  public final LinearLayout llRateFive;

  @NonNull
  public final LinearLayout llRateFour;

  @NonNull
  public final LinearLayout llRateOne;

  @NonNull
  public final LinearLayout llRateThree;

  @NonNull
  public final LinearLayout llRateTwo;

  /**
   * Not looked up by ID: bind stores the root view itself here, so this field and getRoot() return
   * the same LoaderLayout instance.
   */
  @NonNull
  public final LoaderLayout loaderLayoutRestaurantDetail;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final RelativeLayout rlNoData;

  /**
   * shimmerLayout and shimmerLayoutTop are distinct views bound from shimmer_layout and
   * shimmer_layout_top.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutTop;

  @NonNull
  public final Toolbar toolbar;

  /**
   * txvAverageCost and txvAvgCost are two different views with distinct IDs, txv_average_cost and
   * txv_avg_cost; changing one does not affect the other.
   */
  @NonNull
  public final TextView txvAverageCost;

  @NonNull
  public final TextView txvAvgCost;

  @NonNull
  public final TextView txvBranchDistance;

  @NonNull
  public final TextView txvCartPrice;

  @NonNull
  public final TextView txvCartQty;

  @NonNull
  public final TextView txvCouponCode;

  @NonNull
  public final TextView txvCouponDescription;

  @NonNull
  public final TextView txvDeliveryFee;

  @NonNull
  public final TextView txvDeliveryTime;

  @NonNull
  public final TextView txvDiscount;

  @NonNull
  public final TextView txvInfo;

  @NonNull
  public final TextView txvMinOrderCost;

  @NonNull
  public final TextView txvRating;

  @NonNull
  public final TextView txvResCuisine;

  @NonNull
  public final TextView txvResLocation;

  @NonNull
  public final TextView txvResName;

  @NonNull
  public final TextView txvReview;

  @NonNull
  public final TextView txvReviewCount;

  @NonNull
  public final TextView txvTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null. Most parameters share a type
   * such as TextView or LinearLayout, so swapping two neighbouring arguments still compiles but
   * binds views to the wrong fields; the call in bind must keep this exact order.
   */
  private ActivityRestaurantMenuBinding(@NonNull LoaderLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView btnCategories, @NonNull TextView btnCheckout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ClearableEditText edtMenuSearch,
      @NonNull ExpandableListView expListMenu, @NonNull ImageView imgBack,
      @NonNull ImageView imgDiscount, @NonNull ImageView imgFav, @NonNull ImageView imgScrollTop,
      @NonNull ImageView imgSearch, @NonNull ImageView imgShare,
      @NonNull ImageView imvRestaurantImage, @NonNull LinearLayout layoutDiscount,
      @NonNull RelativeLayout layoutFooter, @NonNull LinearLayout layoutRating,
      @NonNull FrameLayout layoutRestaurantMenuList, @NonNull LinearLayout layoutTopDetails,
      @NonNull LinearLayout layoutTracking, @NonNull LinearLayout llCartFooter,
      @NonNull LinearLayout llRateFive, @NonNull LinearLayout llRateFour,
      @NonNull LinearLayout llRateOne, @NonNull LinearLayout llRateThree,
      @NonNull LinearLayout llRateTwo, @NonNull LoaderLayout loaderLayoutRestaurantDetail,
      @NonNull RelativeLayout mainContent, @NonNull RelativeLayout rlNoData,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ShimmerFrameLayout shimmerLayoutTop,
      @NonNull Toolbar toolbar, @NonNull TextView txvAverageCost, @NonNull TextView txvAvgCost,
      @NonNull TextView txvBranchDistance, @NonNull TextView txvCartPrice,
      @NonNull TextView txvCartQty, @NonNull TextView txvCouponCode,
      @NonNull TextView txvCouponDescription, @NonNull TextView txvDeliveryFee,
      @NonNull TextView txvDeliveryTime, @NonNull TextView txvDiscount, @NonNull TextView txvInfo,
      @NonNull TextView txvMinOrderCost, @NonNull TextView txvRating,
      @NonNull TextView txvResCuisine, @NonNull TextView txvResLocation,
      @NonNull TextView txvResName, @NonNull TextView txvReview,
      @NonNull TextView txvReviewCount, @NonNull TextView txvTitle) {
    // The constructor only assigns and does no checks; the non-null guarantee on the fields comes
    // entirely from bind.
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnCategories = btnCategories;
    this.btnCheckout = btnCheckout;
    this.collapsingToolbar = collapsingToolbar;
    this.edtMenuSearch = edtMenuSearch;
    this.expListMenu = expListMenu;
    this.imgBack = imgBack;
    this.imgDiscount = imgDiscount;
    this.imgFav = imgFav;
    this.imgScrollTop = imgScrollTop;
    this.imgSearch = imgSearch;
    this.imgShare = imgShare;
    this.imvRestaurantImage = imvRestaurantImage;
    this.layoutDiscount = layoutDiscount;
    this.layoutFooter = layoutFooter;
    this.layoutRating = layoutRating;
    this.layoutRestaurantMenuList = layoutRestaurantMenuList;
    this.layoutTopDetails = layoutTopDetails;
    this.layoutTracking = layoutTracking;
    this.llCartFooter = llCartFooter;
    this.llRateFive = llRateFive;
    this.llRateFour = llRateFour;
    this.llRateOne = llRateOne;
    this.llRateThree = llRateThree;
    this.llRateTwo = llRateTwo;
    this.loaderLayoutRestaurantDetail = loaderLayoutRestaurantDetail;
    this.mainContent = mainContent;
    this.rlNoData = rlNoData;
    this.shimmerLayout = shimmerLayout;
    this.shimmerLayoutTop = shimmerLayoutTop;
    this.toolbar = toolbar;
    this.txvAverageCost = txvAverageCost;
    this.txvAvgCost = txvAvgCost;
    this.txvBranchDistance = txvBranchDistance;
    this.txvCartPrice = txvCartPrice;
    this.txvCartQty = txvCartQty;
    this.txvCouponCode = txvCouponCode;
    this.txvCouponDescription = txvCouponDescription;
    this.txvDeliveryFee = txvDeliveryFee;
    this.txvDeliveryTime = txvDeliveryTime;
    this.txvDiscount = txvDiscount;
    this.txvInfo = txvInfo;
    this.txvMinOrderCost = txvMinOrderCost;
    this.txvRating = txvRating;
    this.txvResCuisine = txvResCuisine;
    this.txvResLocation = txvResLocation;
    this.txvResName = txvResName;
    this.txvReview = txvReview;
    this.txvReviewCount = txvReviewCount;
    this.txvTitle = txvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to LoaderLayout, so callers can use the loader API on
   * the root without a cast.
   */
  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes have no parent to produce LayoutParams; the
   * caller supplies placement when it adds or displays the root.
   */
  @NonNull
  public static ActivityRestaurantMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestaurantMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies LayoutParams. This keeps the
    // returned View the layout root, because LayoutInflater returns the parent instead when it
    // attaches.
    View root = inflater.inflate(R.layout.activity_restaurant_menu, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required ID.
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere, as long as its root is a LoaderLayout and it contains
   * every ID checked below.
   */
  @NonNull
  public static ActivityRestaurantMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be named in the exception.
    int id;
    // The labeled block gives every failed lookup one exit: break skips the return and falls
    // through to the throw. Lookups run in a fixed order, so only the first missing ID is
    // reported; if both btn_checkout and txv_title are absent, the message names btn_checkout.
    missingId: {
      id = R.id.appbar;
      // findViewById searches the root and its descendants. The generic result is cast to the
      // declared type, so a view with this ID but an incompatible class throws ClassCastException
      // here rather than returning null.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_categories;
      TextView btnCategories = rootView.findViewById(id);
      if (btnCategories == null) {
        break missingId;
      }

      id = R.id.btn_checkout;
      TextView btnCheckout = rootView.findViewById(id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.edt_menu_search;
      ClearableEditText edtMenuSearch = rootView.findViewById(id);
      if (edtMenuSearch == null) {
        break missingId;
      }

      id = R.id.exp_list_menu;
      ExpandableListView expListMenu = rootView.findViewById(id);
      if (expListMenu == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_discount;
      ImageView imgDiscount = rootView.findViewById(id);
      if (imgDiscount == null) {
        break missingId;
      }

      id = R.id.img_fav;
      ImageView imgFav = rootView.findViewById(id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.img_scroll_top;
      ImageView imgScrollTop = rootView.findViewById(id);
      if (imgScrollTop == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imv_restaurant_image;
      ImageView imvRestaurantImage = rootView.findViewById(id);
      if (imvRestaurantImage == null) {
        break missingId;
      }

      id = R.id.layout_discount;
      LinearLayout layoutDiscount = rootView.findViewById(id);
      if (layoutDiscount == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      RelativeLayout layoutFooter = rootView.findViewById(id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layout_rating;
      LinearLayout layoutRating = rootView.findViewById(id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.layout_restaurant_menu_list;
      FrameLayout layoutRestaurantMenuList = rootView.findViewById(id);
      if (layoutRestaurantMenuList == null) {
        break missingId;
      }

      id = R.id.layout_top_details;
      LinearLayout layoutTopDetails = rootView.findViewById(id);
      if (layoutTopDetails == null) {
        break missingId;
      }

      id = R.id.layout_tracking;
      LinearLayout layoutTracking = rootView.findViewById(id);
      if (layoutTracking == null) {
        break missingId;
      }

      id = R.id.ll_cart_footer;
      LinearLayout llCartFooter = rootView.findViewById(id);
      if (llCartFooter == null) {
        break missingId;
      }

      // Each rating layout is checked in turn: five, four, one, three, two. When several are
      // missing, this order decides which ID the error names.
      id = R.id.ll_rate_five;
      LinearLayout llRateFive = rootView.findViewById(id);
      if (llRateFive == null) {
        break missingId;
      }

      id = R.id.ll_rate_four;
      LinearLayout llRateFour = rootView.findViewById(id);
      if (llRateFour == null) {
        break missingId;
      }

      id = R.id.ll_rate_one;
      LinearLayout llRateOne = rootView.findViewById(id);
      if (llRateOne == null) {
        break missingId;
      }

      id = R.id.ll_rate_three;
      LinearLayout llRateThree = rootView.findViewById(id);
      if (llRateThree == null) {
        break missingId;
      }

      id = R.id.ll_rate_two;
      LinearLayout llRateTwo = rootView.findViewById(id);
      if (llRateTwo == null) {
        break missingId;
      }

      // The root takes this role itself, so there is no lookup and id is not updated. If the root
      // is not a LoaderLayout, the cast throws ClassCastException before any later ID is checked.
      LoaderLayout loaderLayoutRestaurantDetail = (LoaderLayout) rootView;

      id = R.id.main_content;
      RelativeLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = rootView.findViewById(id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_layout_top;
      ShimmerFrameLayout shimmerLayoutTop = rootView.findViewById(id);
      if (shimmerLayoutTop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // txv_average_cost and txv_avg_cost are separate IDs, and each must be present.
      id = R.id.txv_average_cost;
      TextView txvAverageCost = rootView.findViewById(id);
      if (txvAverageCost == null) {
        break missingId;
      }

      id = R.id.txv_avg_cost;
      TextView txvAvgCost = rootView.findViewById(id);
      if (txvAvgCost == null) {
        break missingId;
      }

      id = R.id.txv_branch_distance;
      TextView txvBranchDistance = rootView.findViewById(id);
      if (txvBranchDistance == null) {
        break missingId;
      }

      id = R.id.txv_cart_price;
      TextView txvCartPrice = rootView.findViewById(id);
      if (txvCartPrice == null) {
        break missingId;
      }

      id = R.id.txv_cart_qty;
      TextView txvCartQty = rootView.findViewById(id);
      if (txvCartQty == null) {
        break missingId;
      }

      id = R.id.txv_coupon_code;
      TextView txvCouponCode = rootView.findViewById(id);
      if (txvCouponCode == null) {
        break missingId;
      }

      id = R.id.txv_coupon_description;
      TextView txvCouponDescription = rootView.findViewById(id);
      if (txvCouponDescription == null) {
        break missingId;
      }

      id = R.id.txv_delivery_fee;
      TextView txvDeliveryFee = rootView.findViewById(id);
      if (txvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.txv_delivery_time;
      TextView txvDeliveryTime = rootView.findViewById(id);
      if (txvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.txv_discount;
      TextView txvDiscount = rootView.findViewById(id);
      if (txvDiscount == null) {
        break missingId;
      }

      id = R.id.txv_info;
      TextView txvInfo = rootView.findViewById(id);
      if (txvInfo == null) {
        break missingId;
      }

      id = R.id.txv_min_order_cost;
      TextView txvMinOrderCost = rootView.findViewById(id);
      if (txvMinOrderCost == null) {
        break missingId;
      }

      id = R.id.txv_rating;
      TextView txvRating = rootView.findViewById(id);
      if (txvRating == null) {
        break missingId;
      }

      id = R.id.txv_res_cuisine;
      TextView txvResCuisine = rootView.findViewById(id);
      if (txvResCuisine == null) {
        break missingId;
      }

      id = R.id.txv_res_location;
      TextView txvResLocation = rootView.findViewById(id);
      if (txvResLocation == null) {
        break missingId;
      }

      id = R.id.txv_res_name;
      TextView txvResName = rootView.findViewById(id);
      if (txvResName == null) {
        break missingId;
      }

      id = R.id.txv_review;
      TextView txvReview = rootView.findViewById(id);
      if (txvReview == null) {
        break missingId;
      }

      id = R.id.txv_review_count;
      TextView txvReviewCount = rootView.findViewById(id);
      if (txvReviewCount == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = rootView.findViewById(id);
      if (txvTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast again, giving the same object
      // already held in loaderLayoutRestaurantDetail, and the arguments follow the constructor's
      // parameter order.
      return new ActivityRestaurantMenuBinding((LoaderLayout) rootView, appbar, btnCategories,
          btnCheckout, collapsingToolbar, edtMenuSearch, expListMenu, imgBack, imgDiscount, imgFav,
          imgScrollTop, imgSearch, imgShare, imvRestaurantImage, layoutDiscount, layoutFooter,
          layoutRating, layoutRestaurantMenuList, layoutTopDetails, layoutTracking, llCartFooter,
          llRateFive, llRateFour, llRateOne, llRateThree, llRateTwo, loaderLayoutRestaurantDetail,
          mainContent, rlNoData, shimmerLayout, shimmerLayoutTop, toolbar, txvAverageCost,
          txvAvgCost, txvBranchDistance, txvCartPrice, txvCartQty, txvCouponCode,
          txvCouponDescription, txvDeliveryFee, txvDeliveryTime, txvDiscount, txvInfo,
          txvMinOrderCost, txvRating, txvResCuisine, txvResLocation, txvResName, txvReview,
          txvReviewCount, txvTitle);
    }
    // id still holds the ID whose lookup returned null. getResourceName turns it into its full
    // "package:type/entry" name for the message, e.g. "com.lorrovia.androidapp:id/txv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
