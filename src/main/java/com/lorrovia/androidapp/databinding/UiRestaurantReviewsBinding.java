/*
 * Holds typed references to the views of the ui_restaurant_reviews layout, a LoaderLayout root
 * with one RecyclerView inside. Both inflate methods end in bind, which looks the child up once
 * and keeps it in final fields.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class UiRestaurantReviewsBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  /**
   * Same instance as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final LoaderLayout loaderLayoutReviews;

  @NonNull
  public final RecyclerView rcvRestaurantReviews;

  private UiRestaurantReviewsBinding(@NonNull LoaderLayout rootView,
      @NonNull LoaderLayout loaderLayoutReviews, @NonNull RecyclerView rcvRestaurantReviews) {
    this.rootView = rootView;
    this.loaderLayoutReviews = loaderLayoutReviews;
    this.rcvRestaurantReviews = rcvRestaurantReviews;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRestaurantReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRestaurantReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_restaurant_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRestaurantReviewsBinding bind(@NonNull View rootView) {
    LoaderLayout loaderLayoutReviews = (LoaderLayout) rootView;

    RecyclerView rcvRestaurantReviews = rootView.findViewById(R.id.rcv_restaurant_reviews);
    // A null result means the layout lacks this id; the exception then names it by its full
    // resource name.
    if (rcvRestaurantReviews == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rcv_restaurant_reviews);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new UiRestaurantReviewsBinding((LoaderLayout) rootView, loaderLayoutReviews,
        rcvRestaurantReviews);
  }
}
