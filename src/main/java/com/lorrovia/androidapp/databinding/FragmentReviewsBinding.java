/*
 * Binds the fragment_reviews layout, a NestedScrollView root holding one required RecyclerView
 * with ID rcv_reviews. inflate creates the tree, adds it to a parent only on request, and calls
 * bind. bind can also be used alone on a view inflated from this layout elsewhere.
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

public final class FragmentReviewsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rcvReviews;

  private FragmentReviewsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rcvReviews) {
    this.rootView = rootView;
    this.rcvReviews = rcvReviews;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With a single required child, the labeled block either returns the holder or falls through
      // to the throw with id set to rcv_reviews.
      id = R.id.rcv_reviews;
      RecyclerView rcvReviews = rootView.findViewById(id);
      if (rcvReviews == null) {
        break missingId;
      }

      // The cast ties this binding to a NestedScrollView root and fails with ClassCastException
      // for any other root type.
      return new FragmentReviewsBinding((NestedScrollView) rootView, rcvReviews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
