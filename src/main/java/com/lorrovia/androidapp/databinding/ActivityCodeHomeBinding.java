/*
 * Holds typed references to the required views of the activity_code_home layout, whose root is a
 * FrameLayout. inflate builds the tree from the layout and passes it to bind; bind can also be
 * called on a tree built elsewhere. bind finds each view by id in a fixed order, and at the first
 * id with no matching view it throws a NullPointerException naming that id's resource, so a
 * returned binding holds no null views. The LoaderLayout field is a descendant found by id, not
 * the root itself.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;

public final class ActivityCodeHomeBinding implements ViewBinding {
  /**
   * Root of the tree given to bind; bind casts it to FrameLayout, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final MaterialCardView cardPendingReview;

  @NonNull
  public final RelativeLayout homeContent;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final LinearLayout layoutHome;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final LinearLayout layoutMyCodes;

  @NonNull
  public final LinearLayout layoutSearch;

  /**
   * Found among the root's descendants by ldl_code_home_loader, so it is a separate object from
   * the FrameLayout root.
   */
  @NonNull
  public final LoaderLayout ldlCodeHomeLoader;

  @NonNull
  public final LinearLayout llLocationTag;

  @NonNull
  public final RecyclerView rcvCodesRestaurant;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout srlRestListRefresh;

  @NonNull
  public final TextView txvCancel;

  @NonNull
  public final TextView txvDetect;

  @NonNull
  public final TextView txvRate;

  @NonNull
  public final TextView txvReviewSubText;

  @NonNull
  public final TextView txvReviewText;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * only stores the references.
   */
  private ActivityCodeHomeBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull MaterialCardView cardPendingReview,
      @NonNull RelativeLayout homeContent, @NonNull ImageView imvClose,
      @NonNull LinearLayout layoutHistory, @NonNull LinearLayout layoutHome,
      @NonNull LinearLayout layoutMore, @NonNull LinearLayout layoutMyCodes,
      @NonNull LinearLayout layoutSearch, @NonNull LoaderLayout ldlCodeHomeLoader,
      @NonNull LinearLayout llLocationTag, @NonNull RecyclerView rcvCodesRestaurant,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull SwipeRefreshLayout srlRestListRefresh, @NonNull TextView txvCancel,
      @NonNull TextView txvDetect, @NonNull TextView txvRate, @NonNull TextView txvReviewSubText,
      @NonNull TextView txvReviewText) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.cardPendingReview = cardPendingReview;
    this.homeContent = homeContent;
    this.imvClose = imvClose;
    this.layoutHistory = layoutHistory;
    this.layoutHome = layoutHome;
    this.layoutMore = layoutMore;
    this.layoutMyCodes = layoutMyCodes;
    this.layoutSearch = layoutSearch;
    this.ldlCodeHomeLoader = ldlCodeHomeLoader;
    this.llLocationTag = llLocationTag;
    this.rcvCodesRestaurant = rcvCodesRestaurant;
    this.shimmerViewContainer = shimmerViewContainer;
    this.srlRestListRefresh = srlRestListRefresh;
    this.txvCancel = txvCancel;
    this.txvDetect = txvDetect;
    this.txvRate = txvRate;
    this.txvReviewSubText = txvReviewSubText;
    this.txvReviewText = txvReviewText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityCodeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attachment; the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params. Attachment is handled
    // separately below.
    View root = inflater.inflate(R.layout.activity_code_home, parent, false);
    // Precondition: true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflated trees and trees from elsewhere go through the same validation in bind.
    return bind(root);
  }

  @NonNull
  public static ActivityCodeHomeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the id whose view was absent.
    int id;
    // Any break skips the return and lands on the error path after the block; falling through to
    // the return means every view was found.
    missingId: {
      id = R.id.bottom_nav;
      // The generic findViewById result is assigned to the declared type. A view with this id but
      // of another class throws ClassCastException rather than the missing-id error, while an
      // absent view yields null and triggers the break.
      BottomNavigationView bottomNav = rootView.findViewById(id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.card_pending_review;
      MaterialCardView cardPendingReview = rootView.findViewById(id);
      if (cardPendingReview == null) {
        break missingId;
      }

      id = R.id.home_content;
      RelativeLayout homeContent = rootView.findViewById(id);
      if (homeContent == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = rootView.findViewById(id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.layout_history;
      LinearLayout layoutHistory = rootView.findViewById(id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layout_home;
      LinearLayout layoutHome = rootView.findViewById(id);
      if (layoutHome == null) {
        break missingId;
      }

      id = R.id.layout_more;
      LinearLayout layoutMore = rootView.findViewById(id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layout_my_codes;
      LinearLayout layoutMyCodes = rootView.findViewById(id);
      if (layoutMyCodes == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.ldl_code_home_loader;
      // This lookup can match only the root or a descendant carrying this id, and it fails like
      // any other lookup when none does.
      LoaderLayout ldlCodeHomeLoader = rootView.findViewById(id);
      if (ldlCodeHomeLoader == null) {
        break missingId;
      }

      id = R.id.ll_location_tag;
      LinearLayout llLocationTag = rootView.findViewById(id);
      if (llLocationTag == null) {
        break missingId;
      }

      id = R.id.rcv_codes_restaurant;
      RecyclerView rcvCodesRestaurant = rootView.findViewById(id);
      if (rcvCodesRestaurant == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.srl_rest_list_refresh;
      SwipeRefreshLayout srlRestListRefresh = rootView.findViewById(id);
      if (srlRestListRefresh == null) {
        break missingId;
      }

      id = R.id.txv_cancel;
      TextView txvCancel = rootView.findViewById(id);
      if (txvCancel == null) {
        break missingId;
      }

      id = R.id.txv_detect;
      TextView txvDetect = rootView.findViewById(id);
      if (txvDetect == null) {
        break missingId;
      }

      id = R.id.txv_rate;
      TextView txvRate = rootView.findViewById(id);
      if (txvRate == null) {
        break missingId;
      }

      id = R.id.txv_review_sub_text;
      TextView txvReviewSubText = rootView.findViewById(id);
      if (txvReviewSubText == null) {
        break missingId;
      }

      id = R.id.txv_review_text;
      TextView txvReviewText = rootView.findViewById(id);
      if (txvReviewText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups, so a root of the wrong type
      // surfaces only when every id was found.
      return new ActivityCodeHomeBinding((FrameLayout) rootView, bottomNav, cardPendingReview,
          homeContent, imvClose, layoutHistory, layoutHome, layoutMore, layoutMyCodes, layoutSearch,
          ldlCodeHomeLoader, llLocationTag, rcvCodesRestaurant, shimmerViewContainer,
          srlRestListRefresh, txvCancel, txvDetect, txvRate, txvReviewSubText, txvReviewText);
    }
    // Maps the numeric id to its package:type/entry resource name. For example, if txv_rate is
    // absent, the message names that entry; only the first absent view in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the layout lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
