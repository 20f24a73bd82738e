/*
 * Holds the NestedScrollView inflated from ui_code_restaurant_review and the RecyclerView of
 * reviews inside it. bind exposes the root twice, privately for getRoot and publicly as
 * loaderLayoutReviews. It then finds rcv_restaurant_reviews or throws an exception naming it.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class UiCodeRestaurantReviewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Refers to the root scroll view itself, not to a child found by ID.
   */
  @NonNull
  public final NestedScrollView loaderLayoutReviews;

  @NonNull
  public final RecyclerView rcvRestaurantReviews;

  private UiCodeRestaurantReviewBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView loaderLayoutReviews,
      @NonNull RecyclerView rcvRestaurantReviews) {
    this.rootView = rootView;
    this.loaderLayoutReviews = loaderLayoutReviews;
    this.rcvRestaurantReviews = rcvRestaurantReviews;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCodeRestaurantReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCodeRestaurantReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation so the scroll view reaches bind; attaching by hand needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ui_code_restaurant_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCodeRestaurantReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup: the root is cast and reused, so this step can fail only with
      // ClassCastException, never through the missing-ID path.
      NestedScrollView loaderLayoutReviews = (NestedScrollView) rootView;

      id = R.id.rcv_restaurant_reviews;
      RecyclerView rcvRestaurantReviews = rootView.findViewById(id);
      if (rcvRestaurantReviews == null) {
        break missingId;
      }

      return new UiCodeRestaurantReviewBinding((NestedScrollView) rootView, loaderLayoutReviews,
          rcvRestaurantReviews);
    }
    // Only rcv_restaurant_reviews can be missing here, so this message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
