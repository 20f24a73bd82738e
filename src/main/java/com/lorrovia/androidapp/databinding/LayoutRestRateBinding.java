/*
 * Binds the layout_rest_rate layout, whose root is the app's LoaderLayout. It exposes a RatingBar,
 * a TextInputLayout and a TextInputEditText, a MaterialButton, a RecyclerView, a
 * CoordinatorLayout, a RelativeLayout and three TextViews. bind resolves ten children by id in
 * field order and throws on the first one that is missing. loaderReview needs no lookup because it
 * is the root view itself, so after bind returns, loaderReview and getRoot() refer to the same
 * LoaderLayout instance.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutRestRateBinding implements ViewBinding {
  /**
   * Typed as LoaderLayout, so getRoot() returns that type and callers can use its methods without
   * casting.
   */
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final CoordinatorLayout cordinateLayout;

  /**
   * etReview and txtInputReview are found independently by id; bind does not check that the edit
   * text sits inside that input layout.
   */
  @NonNull
  public final TextInputEditText etReview;

  @NonNull
  public final LoaderLayout loaderReview;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView rcvSuggestion;

  @NonNull
  public final RelativeLayout secondContent;

  @NonNull
  public final TextInputLayout txtInputReview;

  @NonNull
  public final TextView txvRate;

  @NonNull
  public final TextView txvReview;

  @NonNull
  public final TextView txvUsedReview;

  private LayoutRestRateBinding(@NonNull LoaderLayout rootView, @NonNull MaterialButton btnSubmit,
      @NonNull CoordinatorLayout cordinateLayout, @NonNull TextInputEditText etReview,
      @NonNull LoaderLayout loaderReview, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView rcvSuggestion, @NonNull RelativeLayout secondContent,
      @NonNull TextInputLayout txtInputReview, @NonNull TextView txvRate,
      @NonNull TextView txvReview, @NonNull TextView txvUsedReview) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cordinateLayout = cordinateLayout;
    this.etReview = etReview;
    this.loaderReview = loaderReview;
    this.ratingBar = ratingBar;
    this.rcvSuggestion = rcvSuggestion;
    this.secondContent = secondContent;
    this.txtInputReview = txtInputReview;
    this.txvRate = txvRate;
    this.txvReview = txvReview;
    this.txvUsedReview = txvUsedReview;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRestRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRestRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; when attachToParent is true, the root is added to
    // parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_rest_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRestRateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_submit;
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cordinate_layout;
      CoordinatorLayout cordinateLayout = rootView.findViewById(id);
      if (cordinateLayout == null) {
        break missingId;
      }

      id = R.id.et_review;
      TextInputEditText etReview = rootView.findViewById(id);
      if (etReview == null) {
        break missingId;
      }

      // The root is cast to LoaderLayout without a lookup, and id is not reassigned. A root of
      // another type therefore fails with ClassCastException here, partway through the checks,
      // instead of with the missing-view message.
      LoaderLayout loaderReview = (LoaderLayout) rootView;

      id = R.id.rating_bar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rcv_suggestion;
      // A missing rcv_suggestion stops the checks here and leaves id set to R.id.rcv_suggestion;
      // later views such as txv_rate are not examined.
      RecyclerView rcvSuggestion = rootView.findViewById(id);
      if (rcvSuggestion == null) {
        break missingId;
      }

      id = R.id.second_content;
      RelativeLayout secondContent = rootView.findViewById(id);
      if (secondContent == null) {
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

      id = R.id.txv_used_review;
      TextView txvUsedReview = rootView.findViewById(id);
      if (txvUsedReview == null) {
        break missingId;
      }

      // rootView is cast to LoaderLayout a second time for the root field; this cast cannot fail
      // once the cast for loaderReview has succeeded.
      return new LayoutRestRateBinding((LoaderLayout) rootView, btnSubmit, cordinateLayout,
          etReview, loaderReview, ratingBar, rcvSuggestion, secondContent, txtInputReview, txvRate,
          txvReview, txvUsedReview);
    }
    // The message names the resource, e.g. com.lorrovia.androidapp:id/rcv_suggestion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
