/*
 * Binds the restaurant detail layout to typed view references for an app bar, toolbar, images,
 * linear layouts, a tab layout, a view pager, a shimmer container and text views. inflate builds
 * R.layout.activity_rest_detail and hands the root to bind, which finds each required view by id
 * in a fixed order and passes them all to the private constructor. The first id not found stops
 * the lookups and ends in a NullPointerException naming it, so no partly filled binding is
 * returned. The root must be a LoaderLayout, since it is cast to fill both rootView and
 * loaderLayoutRestaurantDetail.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds one final, non-null reference per view, all from one inflated tree; the five ll_rate_
 * views are separate views, each looked up by its own id.
 */
public final class ActivityRestDetailBinding implements ViewBinding {
  /**
   * Top of the tree, handed out by getRoot.
   */
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final SimpleDraweeView imvRestaurantImage;

  @NonNull
  public final LinearLayout layoutRating;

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
   * The same object as rootView: bind fills it by casting the root, not by searching for an id.
   */
  @NonNull
  public final LoaderLayout loaderLayoutRestaurantDetail;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TabLayout tabLayoutRestaurantDetail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txvRating;

  @NonNull
  public final TextView txvResCuisine;

  @NonNull
  public final TextView txvResLocation;

  @NonNull
  public final TextView txvResName;

  @NonNull
  public final TextView txvReviewCount;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private so that only bind, after every lookup has returned a view, can build an instance.
   */
  private ActivityRestDetailBinding(@NonNull LoaderLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView imgBack,
      @NonNull SimpleDraweeView imvRestaurantImage, @NonNull LinearLayout layoutRating,
      @NonNull LinearLayout llRateFive, @NonNull LinearLayout llRateFour,
      @NonNull LinearLayout llRateOne, @NonNull LinearLayout llRateThree,
      @NonNull LinearLayout llRateTwo, @NonNull LoaderLayout loaderLayoutRestaurantDetail,
      @NonNull CoordinatorLayout mainContent, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TabLayout tabLayoutRestaurantDetail, @NonNull Toolbar toolbar,
      @NonNull TextView txvRating, @NonNull TextView txvResCuisine,
      @NonNull TextView txvResLocation, @NonNull TextView txvResName,
      @NonNull TextView txvReviewCount, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.imgBack = imgBack;
    this.imvRestaurantImage = imvRestaurantImage;
    this.layoutRating = layoutRating;
    this.llRateFive = llRateFive;
    this.llRateFour = llRateFour;
    this.llRateOne = llRateOne;
    this.llRateThree = llRateThree;
    this.llRateTwo = llRateTwo;
    this.loaderLayoutRestaurantDetail = loaderLayoutRestaurantDetail;
    this.mainContent = mainContent;
    this.shimmerLayout = shimmerLayout;
    this.tabLayoutRestaurantDetail = tabLayoutRestaurantDetail;
    this.toolbar = toolbar;
    this.txvRating = txvRating;
    this.txvResCuisine = txvResCuisine;
    this.txvResLocation = txvResLocation;
    this.txvResName = txvResName;
    this.txvReviewCount = txvReviewCount;
    this.viewpager = viewpager;
  }

  /**
   * Covariant override of ViewBinding.getRoot, returning LoaderLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-specific layout params and stays detached.
   */
  @NonNull
  public static ActivityRestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can make layout params for that
    // parent type while leaving the root detached.
    View root = inflater.inflate(R.layout.activity_rest_detail, parent, false);
    // Here a true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below, keeping the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth; the checks run in field order, which fixes which id is reported when several are
      // absent.
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imv_restaurant_image;
      SimpleDraweeView imvRestaurantImage = rootView.findViewById(id);
      if (imvRestaurantImage == null) {
        break missingId;
      }

      id = R.id.layout_rating;
      LinearLayout layoutRating = rootView.findViewById(id);
      if (layoutRating == null) {
        break missingId;
      }

      // If ll_rate_five and ll_rate_one were both missing, the error would name ll_rate_five, as
      // it is checked first.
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

      // A root that is not a LoaderLayout fails here with ClassCastException instead of the
      // missing-view error, and before the lookups that follow.
      LoaderLayout loaderLayoutRestaurantDetail = (LoaderLayout) rootView;

      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_restaurant_detail;
      TabLayout tabLayoutRestaurantDetail = rootView.findViewById(id);
      if (tabLayoutRestaurantDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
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

      id = R.id.txv_review_count;
      TextView txvReviewCount = rootView.findViewById(id);
      if (txvReviewCount == null) {
        break missingId;
      }

      // The last lookup; passing it means all twenty id lookups succeeded.
      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // All twenty-one public fields receive a found view, with the root passed twice, as rootView
      // and as loaderLayoutRestaurantDetail.
      return new ActivityRestDetailBinding((LoaderLayout) rootView, appbar, collapsingToolbar,
          imgBack, imvRestaurantImage, layoutRating, llRateFive, llRateFour, llRateOne, llRateThree,
          llRateTwo, loaderLayoutRestaurantDetail, mainContent, shimmerLayout,
          tabLayoutRestaurantDetail, toolbar, txvRating, txvResCuisine, txvResLocation, txvResName,
          txvReviewCount, viewpager);
    }
    // Builds the message from the id's full resource name, of the form package:id/entry, for
    // example ending in id/shimmer_layout when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than null being returned, so a caller never gets a binding
    // with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
