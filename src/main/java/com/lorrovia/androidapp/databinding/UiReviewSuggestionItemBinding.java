/*
 * Binds the ui_review_suggestion_item layout, whose LinearLayout root is exposed both as the root
 * and as layoutSuggestion, plus one TextView. bind needs only one lookup, so it throws directly
 * instead of using a labeled block.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class UiReviewSuggestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, not a child; it and rootView are the same object.
   */
  @NonNull
  public final LinearLayout layoutSuggestion;

  @NonNull
  public final TextView txvSuggestion;

  private UiReviewSuggestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSuggestion, @NonNull TextView txvSuggestion) {
    this.rootView = rootView;
    this.layoutSuggestion = layoutSuggestion;
    this.txvSuggestion = txvSuggestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiReviewSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiReviewSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes inflate return the LinearLayout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ui_review_suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiReviewSuggestionItemBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a non-LinearLayout root throws ClassCastException even
    // when txv_suggestion exists.
    LinearLayout layoutSuggestion = (LinearLayout) rootView;

    TextView txvSuggestion = rootView.findViewById(R.id.txv_suggestion);
    if (txvSuggestion == null) {
      String missingId = rootView.getResources().getResourceName(R.id.txv_suggestion);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new UiReviewSuggestionItemBinding((LinearLayout) rootView, layoutSuggestion,
        txvSuggestion);
  }
}
