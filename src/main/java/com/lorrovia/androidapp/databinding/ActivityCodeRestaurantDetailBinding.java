/*
 * Gathers the views of the code restaurant detail screen into one object of final fields: app bar
 * and collapsing toolbar, a pending review card with its close icon and texts, an available codes
 * section, a RecyclerView, a shimmer placeholder and a content frame. Instances come only from
 * bind, called directly or through inflate, which inflates the layout and can attach its root to a
 * parent first. bind walks the required ids in a fixed order and throws a NullPointerException
 * naming the first absent id, so every field of a returned binding is non-null. The LoaderLayout
 * root is shared by getRoot and ldlCodeResDetail.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;

public final class ActivityCodeRestaurantDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialCardView cardPendingReview;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final ConstraintLayout layoutAvailCodes;

  @NonNull
  public final FrameLayout layoutRestaurantDetailContent;

  /**
   * Refers to the root LoaderLayout itself; it has no id lookup of its own, so it can never be
   * reported missing.
   */
  @NonNull
  public final LoaderLayout ldlCodeResDetail;

  @NonNull
  public final RecyclerView rcvCodes;

  /**
   * bind only requires the shimmer library's ShimmerFrameLayout to exist under R.id.shimmer_layout
   * and does not start or stop its animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txvAvailBalance;

  @NonNull
  public final TextView txvAvailCodesBalance;

  @NonNull
  public final TextView txvRate;

  @NonNull
  public final TextView txvReviewSubText;

  @NonNull
  public final TextView txvReviewText;

  /**
   * Takes sixteen views plus the root; the parameter order must match the call in bind, since
   * several share a type and a swapped pair would still compile.
   */
  private ActivityCodeRestaurantDetailBinding(@NonNull LoaderLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialCardView cardPendingReview,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView imgBack,
      @NonNull ImageView imvClose, @NonNull ConstraintLayout layoutAvailCodes,
      @NonNull FrameLayout layoutRestaurantDetailContent, @NonNull LoaderLayout ldlCodeResDetail,
      @NonNull RecyclerView rcvCodes, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull Toolbar toolbar, @NonNull TextView txvAvailBalance,
      @NonNull TextView txvAvailCodesBalance, @NonNull TextView txvRate,
      @NonNull TextView txvReviewSubText, @NonNull TextView txvReviewText) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cardPendingReview = cardPendingReview;
    this.collapsingToolbar = collapsingToolbar;
    this.imgBack = imgBack;
    this.imvClose = imvClose;
    this.layoutAvailCodes = layoutAvailCodes;
    this.layoutRestaurantDetailContent = layoutRestaurantDetailContent;
    this.ldlCodeResDetail = ldlCodeResDetail;
    this.rcvCodes = rcvCodes;
    this.shimmerLayout = shimmerLayout;
    this.toolbar = toolbar;
    this.txvAvailBalance = txvAvailBalance;
    this.txvAvailCodesBalance = txvAvailCodesBalance;
    this.txvRate = txvRate;
    this.txvReviewSubText = txvReviewSubText;
    this.txvReviewText = txvReviewText;
  }

  /**
   * Returns the same view that bind received, not the parent passed to inflate.
   */
  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root has no parent yet.
   */
  @NonNull
  public static ActivityCodeRestaurantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeRestaurantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // which bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_code_restaurant_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first null; each found view is assigned to
   * its declared type, so a view of the wrong class under one of these ids fails with
   * ClassCastException rather than the missing-id message.
   */
  @NonNull
  public static ActivityCodeRestaurantDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.card_pending_review;
      MaterialCardView cardPendingReview = rootView.findViewById(id);
      if (cardPendingReview == null) {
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

      id = R.id.imv_close;
      ImageView imvClose = rootView.findViewById(id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.layout_avail_codes;
      ConstraintLayout layoutAvailCodes = rootView.findViewById(id);
      if (layoutAvailCodes == null) {
        break missingId;
      }

      id = R.id.layout_restaurant_detail_content;
      FrameLayout layoutRestaurantDetailContent = rootView.findViewById(id);
      if (layoutRestaurantDetailContent == null) {
        break missingId;
      }

      // Comes after seven successful lookups, so a non-LoaderLayout root fails here with
      // ClassCastException only when appbar through layout_restaurant_detail_content all exist;
      // otherwise the missing id is reported first.
      LoaderLayout ldlCodeResDetail = (LoaderLayout) rootView;

      id = R.id.rcv_codes;
      RecyclerView rcvCodes = rootView.findViewById(id);
      if (rcvCodes == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txv_avail_balance;
      TextView txvAvailBalance = rootView.findViewById(id);
      if (txvAvailBalance == null) {
        break missingId;
      }

      id = R.id.txv_avail_codes_balance;
      TextView txvAvailCodesBalance = rootView.findViewById(id);
      if (txvAvailCodesBalance == null) {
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

      // Final lookup; once it passes, every field the constructor needs is set.
      id = R.id.txv_review_text;
      TextView txvReviewText = rootView.findViewById(id);
      if (txvReviewText == null) {
        break missingId;
      }

      // rootView is cast a second time and passed as both rootView and ldlCodeResDetail.
      return new ActivityCodeRestaurantDetailBinding((LoaderLayout) rootView, appbar,
          cardPendingReview, collapsingToolbar, imgBack, imvClose, layoutAvailCodes,
          layoutRestaurantDetailContent, ldlCodeResDetail, rcvCodes, shimmerLayout, toolbar,
          txvAvailBalance, txvAvailCodesBalance, txvRate, txvReviewSubText, txvReviewText);
    }
    // For example, with txv_rate absent, id still equals R.id.txv_rate, so the message reads
    // "Missing required view with ID: " followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
