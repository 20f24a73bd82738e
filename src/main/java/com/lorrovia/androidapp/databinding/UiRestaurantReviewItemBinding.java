/*
 * Binds the ui_restaurant_review_item layout, whose root is a MaterialCardView, to six final
 * TextView fields. inflate creates the tree from the layout and hands its root to bind. bind finds
 * each text view by id in field order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.google.android.material.card.MaterialCardView;

/**
 * All six bound views are TextViews, so bind casts every lookup to TextView; any TextView subclass
 * in the layout, such as a Button, also passes the cast.
 */
public final class UiRestaurantReviewItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView txvReadMore;

  @NonNull
  public final TextView txvReviewDate;

  @NonNull
  public final TextView txvReviewPersonName;

  @NonNull
  public final TextView txvReviewRated;

  @NonNull
  public final TextView txvReviewRating;

  @NonNull
  public final TextView txvReviewText;

  private UiRestaurantReviewItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView txvReadMore, @NonNull TextView txvReviewDate,
      @NonNull TextView txvReviewPersonName, @NonNull TextView txvReviewRated,
      @NonNull TextView txvReviewRating, @NonNull TextView txvReviewText) {
    this.rootView = rootView;
    this.txvReadMore = txvReadMore;
    this.txvReviewDate = txvReviewDate;
    this.txvReviewPersonName = txvReviewPersonName;
    this.txvReviewRated = txvReviewRated;
    this.txvReviewRating = txvReviewRating;
    this.txvReviewText = txvReviewText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the inflater cannot make layout params for the card from the layout;
   * this suits callers that add the card to a container themselves.
   */
  @NonNull
  public static UiRestaurantReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRestaurantReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params for that parent, while the
    // adding itself is left to the lines below.
    View root = inflater.inflate(R.layout.ui_restaurant_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRestaurantReviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // txv_read_more is looked up first and txv_review_text last, so when several views are absent
    // the error names the earliest one in this order.
    missingId: {
      id = R.id.txv_read_more;
      TextView txvReadMore = (TextView) rootView.findViewById(id);
      if (txvReadMore == null) {
        break missingId;
      }

      id = R.id.txv_review_date;
      TextView txvReviewDate = (TextView) rootView.findViewById(id);
      if (txvReviewDate == null) {
        break missingId;
      }

      id = R.id.txv_review_person_name;
      TextView txvReviewPersonName = (TextView) rootView.findViewById(id);
      if (txvReviewPersonName == null) {
        break missingId;
      }

      id = R.id.txv_review_rated;
      TextView txvReviewRated = (TextView) rootView.findViewById(id);
      if (txvReviewRated == null) {
        break missingId;
      }

      id = R.id.txv_review_rating;
      TextView txvReviewRating = (TextView) rootView.findViewById(id);
      if (txvReviewRating == null) {
        break missingId;
      }

      id = R.id.txv_review_text;
      TextView txvReviewText = (TextView) rootView.findViewById(id);
      if (txvReviewText == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after every text view is found, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new UiRestaurantReviewItemBinding((MaterialCardView) rootView, txvReadMore,
          txvReviewDate, txvReviewPersonName, txvReviewRated, txvReviewRating, txvReviewText);
    }
    // getResourceName returns the full resource name, for example
    // "com.lorrovia.androidapp:id/txv_read_more".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
