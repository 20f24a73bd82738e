/*
 * Binds the fragment_code_review layout, whose two LinearLayouts, three RecyclerViews, scroll
 * view, two text views and LoaderLayout are looked up by bind under a FrameLayout root. inflate
 * creates the layout and then binds its root, so both entry points share the same checks, and the
 * private constructor only stores what bind found. Every public field is final and non-null once
 * an instance exists, and getRoot gives back the root passed to bind.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class FragmentCodeReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutAddReviews;

  @NonNull
  public final LinearLayout layoutReviews;

  @NonNull
  public final LoaderLayout llCodeReview;

  @NonNull
  public final RecyclerView rcvDisLikes;

  @NonNull
  public final RecyclerView rcvLikes;

  @NonNull
  public final RecyclerView rcvRestaurantReviews;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * txvAddReview and txvAddReviews are two distinct views whose ids differ only by a trailing s;
   * each is bound and checked on its own.
   */
  @NonNull
  public final TextView txvAddReview;

  @NonNull
  public final TextView txvAddReviews;

  private FragmentCodeReviewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutAddReviews, @NonNull LinearLayout layoutReviews,
      @NonNull LoaderLayout llCodeReview, @NonNull RecyclerView rcvDisLikes,
      @NonNull RecyclerView rcvLikes, @NonNull RecyclerView rcvRestaurantReviews,
      @NonNull NestedScrollView scrollView, @NonNull TextView txvAddReview,
      @NonNull TextView txvAddReviews) {
    this.rootView = rootView;
    this.layoutAddReviews = layoutAddReviews;
    this.layoutReviews = layoutReviews;
    this.llCodeReview = llCodeReview;
    this.rcvDisLikes = rcvDisLikes;
    this.rcvLikes = rcvLikes;
    this.rcvRestaurantReviews = rcvRestaurantReviews;
    this.scrollView = scrollView;
    this.txvAddReview = txvAddReview;
    this.txvAddReviews = txvAddReviews;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the root is never added twice; the
    // attachToParent flag is handled by the single addView below.
    View root = inflater.inflate(R.layout.fragment_code_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeReviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The nine lookups run in field order and the first that returns null ends the block, so a
    // layout missing several views reports only the earliest in this order.
    missingId: {
      id = R.id.layout_add_reviews;
      LinearLayout layoutAddReviews = rootView.findViewById(id);
      if (layoutAddReviews == null) {
        break missingId;
      }

      id = R.id.layout_reviews;
      LinearLayout layoutReviews = rootView.findViewById(id);
      if (layoutReviews == null) {
        break missingId;
      }

      id = R.id.ll_code_review;
      LoaderLayout llCodeReview = rootView.findViewById(id);
      if (llCodeReview == null) {
        break missingId;
      }

      // If rcv_dis_likes and rcv_likes were both absent, the break here leaves id as
      // R.id.rcv_dis_likes and rcv_likes is never checked.
      id = R.id.rcv_dis_likes;
      RecyclerView rcvDisLikes = rootView.findViewById(id);
      if (rcvDisLikes == null) {
        break missingId;
      }

      id = R.id.rcv_likes;
      RecyclerView rcvLikes = rootView.findViewById(id);
      if (rcvLikes == null) {
        break missingId;
      }

      id = R.id.rcv_restaurant_reviews;
      RecyclerView rcvRestaurantReviews = rootView.findViewById(id);
      if (rcvRestaurantReviews == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txv_add_review;
      TextView txvAddReview = rootView.findViewById(id);
      if (txvAddReview == null) {
        break missingId;
      }

      id = R.id.txv_add_reviews;
      TextView txvAddReviews = rootView.findViewById(id);
      if (txvAddReviews == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException at this point.
      return new FragmentCodeReviewBinding((FrameLayout) rootView, layoutAddReviews, layoutReviews,
          llCodeReview, rcvDisLikes, rcvLikes, rcvRestaurantReviews, scrollView, txvAddReview,
          txvAddReviews);
    }
    // getResourceName itself throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
