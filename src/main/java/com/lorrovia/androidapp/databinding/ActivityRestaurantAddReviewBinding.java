/*
 * Wraps the add-review screen layout so callers get typed, non-null references to its rating bar,
 * review input and layout, suggestion list and text views without calling findViewById themselves.
 * Either inflate method builds the view tree and hands its root to bind. bind looks up each
 * required child by ID and builds the binding only when every one exists; otherwise it throws,
 * naming the first ID not found. The root is itself a LoaderLayout and serves both as getRoot()
 * and as loaderReview.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityRestaurantAddReviewBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final TextInputEditText etReview;

  /**
   * Not looked up by ID: bind stores the root view here, so this is the same object getRoot()
   * returns.
   */
  @NonNull
  public final LoaderLayout loaderReview;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView rcvSuggestion;

  @NonNull
  public final TextInputLayout txtInputReview;

  @NonNull
  public final TextView txvRate;

  @NonNull
  public final TextView txvReview;

  @NonNull
  public final TextView txvSubmit;

  @NonNull
  public final TextView txvUsedReview;

  private ActivityRestaurantAddReviewBinding(@NonNull LoaderLayout rootView,
      @NonNull TextInputEditText etReview, @NonNull LoaderLayout loaderReview,
      @NonNull RatingBar ratingBar, @NonNull RecyclerView rcvSuggestion,
      @NonNull TextInputLayout txtInputReview, @NonNull TextView txvRate, @NonNull TextView txvReview,
      @NonNull TextView txvSubmit, @NonNull TextView txvUsedReview) {
    this.rootView = rootView;
    this.etReview = etReview;
    this.loaderReview = loaderReview;
    this.ratingBar = ratingBar;
    this.rcvSuggestion = rcvSuggestion;
    this.txtInputReview = txtInputReview;
    this.txvRate = txvRate;
    this.txvReview = txvReview;
    this.txvSubmit = txvSubmit;
    this.txvUsedReview = txvUsedReview;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestaurantAddReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestaurantAddReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent instead of
    // this layout's root, and bind needs the root. The parent still supplies layout params. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_restaurant_add_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestaurantAddReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported after the block.
    int id;
    // A break skips the return and lands on the throw with id still set to the lookup that just
    // failed, so only the first missing view is reported. For example, if rating_bar is absent,
    // the message names it and the later lookups never run.
    missingId: {
      id = R.id.et_review;
      TextInputEditText etReview = rootView.findViewById(id);
      if (etReview == null) {
        break missingId;
      }

      // A cast, not a lookup, so a root that is not a LoaderLayout throws ClassCastException
      // rather than the missing-view error.
      LoaderLayout loaderReview = (LoaderLayout) rootView;

      id = R.id.rating_bar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rcv_suggestion;
      RecyclerView rcvSuggestion = rootView.findViewById(id);
      if (rcvSuggestion == null) {
        break missingId;
      }

      id = R.id.txt_input_review;
      TextInputLayout txtInputReview = rootView.findViewById(id);
      if (txtInputReview == null) {
        break missingId;
      }

      id = R.id.txv_rate;
      TextView txvRate = rootView.findViewById(id);
      if (txvRate == null) {
        break missingId;
      }

      id = R.id.txv_review;
      TextView txvReview = rootView.findViewById(id);
      if (txvReview == null) {
        break missingId;
      }

      id = R.id.txv_submit;
      TextView txvSubmit = rootView.findViewById(id);
      if (txvSubmit == null) {
        break missingId;
      }

      id = R.id.txv_used_review;
      TextView txvUsedReview = rootView.findViewById(id);
      if (txvUsedReview == null) {
        break missingId;
      }

      return new ActivityRestaurantAddReviewBinding((LoaderLayout) rootView, etReview,
          loaderReview, ratingBar, rcvSuggestion, txtInputReview, txvRate, txvReview, txvSubmit,
          txvUsedReview);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
