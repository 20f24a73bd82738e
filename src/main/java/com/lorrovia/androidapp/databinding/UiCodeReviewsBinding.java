/*
 * Holds the card inflated from ui_code_reviews, with three RecyclerViews for likes, dislikes and
 * photos and five text views for one review. inflate builds the view tree and passes it to bind.
 * bind checks the eight children in a fixed order and returns the holder only when all of them are
 * found. A missing child ends bind with a NullPointerException naming the first absent ID, so a
 * layout that drops or renames a view fails at bind time rather than at first use.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.google.android.material.card.MaterialCardView;

public final class UiCodeReviewsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Like every public field here, this one stays non-null for the holder's lifetime, because bind
   * refuses to build the holder otherwise.
   */
  @NonNull
  public final RecyclerView rcvDislikes;

  @NonNull
  public final RecyclerView rcvLikes;

  @NonNull
  public final RecyclerView rcvPhotos;

  @NonNull
  public final TextView txvLike;

  @NonNull
  public final TextView txvReviewDate;

  @NonNull
  public final TextView txvReviewPersonName;

  @NonNull
  public final TextView txvReviewRated;

  @NonNull
  public final TextView txvReviewRating;

  /**
   * Private, so only bind calls it, after all eight lookups have succeeded.
   */
  private UiCodeReviewsBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView rcvDislikes, @NonNull RecyclerView rcvLikes,
      @NonNull RecyclerView rcvPhotos, @NonNull TextView txvLike,
      @NonNull TextView txvReviewDate, @NonNull TextView txvReviewPersonName,
      @NonNull TextView txvReviewRated, @NonNull TextView txvReviewRating) {
    this.rootView = rootView;
    this.rcvDislikes = rcvDislikes;
    this.rcvLikes = rcvLikes;
    this.rcvPhotos = rcvPhotos;
    this.txvLike = txvLike;
    this.txvReviewDate = txvReviewDate;
    this.txvReviewPersonName = txvReviewPersonName;
    this.txvReviewRated = txvReviewRated;
    this.txvReviewRating = txvReviewRating;
  }

  @NonNull
  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCodeReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCodeReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the card, not the parent, is passed to bind; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_code_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCodeReviewsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run the lists first, then the text views. With both rcv_likes and txv_review_date
    // absent, the break at rcv_likes means only that ID is reported.
    missingId: {
      id = R.id.rcv_dislikes;
      RecyclerView rcvDislikes = rootView.findViewById(id);
      if (rcvDislikes == null) {
        break missingId;
      }

      id = R.id.rcv_likes;
      RecyclerView rcvLikes = rootView.findViewById(id);
      if (rcvLikes == null) {
        break missingId;
      }

      id = R.id.rcv_photos;
      RecyclerView rcvPhotos = rootView.findViewById(id);
      if (rcvPhotos == null) {
        break missingId;
      }

      id = R.id.txv_like;
      TextView txvLike = rootView.findViewById(id);
      if (txvLike == null) {
        break missingId;
      }

      id = R.id.txv_review_date;
      TextView txvReviewDate = rootView.findViewById(id);
      if (txvReviewDate == null) {
        break missingId;
      }

      id = R.id.txv_review_person_name;
      TextView txvReviewPersonName = rootView.findViewById(id);
      if (txvReviewPersonName == null) {
        break missingId;
      }

      id = R.id.txv_review_rated;
      TextView txvReviewRated = rootView.findViewById(id);
      if (txvReviewRated == null) {
        break missingId;
      }

      id = R.id.txv_review_rating;
      TextView txvReviewRating = rootView.findViewById(id);
      if (txvReviewRating == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a MaterialCardView.
      return new UiCodeReviewsBinding((MaterialCardView) rootView, rcvDislikes, rcvLikes, rcvPhotos,
          txvLike, txvReviewDate, txvReviewPersonName, txvReviewRated, txvReviewRating);
    }
    // id still holds the failed lookup's ID, which is resolved to a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
