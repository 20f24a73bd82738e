/*
 * Binds the ui_review_item_view layout, whose root is a MaterialCardView holding a RatingBar and
 * three TextViews, to final fields typed to match. inflate creates the tree and calls bind; bind
 * checks the four ids in turn and either returns a complete binding or throws for the first id it
 * cannot find.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.google.android.material.card.MaterialCardView;

public final class UiReviewItemViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView txvReviewDate;

  @NonNull
  public final TextView txvReviewPersonName;

  @NonNull
  public final TextView txvReviewText;

  private UiReviewItemViewBinding(@NonNull MaterialCardView rootView, @NonNull RatingBar ratingBar,
      @NonNull TextView txvReviewDate, @NonNull TextView txvReviewPersonName,
      @NonNull TextView txvReviewText) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.txvReviewDate = txvReviewDate;
    this.txvReviewPersonName = txvReviewPersonName;
    this.txvReviewText = txvReviewText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiReviewItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiReviewItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached gives bind the MaterialCardView root rather than parent; addView requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_review_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiReviewItemViewBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Order is rating bar, date, person name, text; if txv_review_person_name is absent, id holds
    // its value at the break and txv_review_text is never looked up.
    missingId: {
      id = R.id.rating_bar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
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

      id = R.id.txv_review_text;
      TextView txvReviewText = rootView.findViewById(id);
      if (txvReviewText == null) {
        break missingId;
      }

      // The root cast is unchecked, so a layout whose root is not a MaterialCardView throws
      // ClassCastException here after all lookups pass.
      return new UiReviewItemViewBinding((MaterialCardView) rootView, ratingBar, txvReviewDate,
          txvReviewPersonName, txvReviewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
