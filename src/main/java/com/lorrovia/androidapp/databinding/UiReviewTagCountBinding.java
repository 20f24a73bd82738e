/*
 * Binds the ui_review_tag_count layout, a RelativeLayout root holding a LinearLayout and two
 * TextViews, to final fields. inflate builds the tree and defers to bind, which resolves the three
 * children by id and throws on the first one missing, so callers never see a partial binding.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class UiReviewTagCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutReviewText;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView tvName;

  private UiReviewTagCountBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutReviewText, @NonNull TextView textCount,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.layoutReviewText = layoutReviewText;
    this.textCount = textCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiReviewTagCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiReviewTagCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this RelativeLayout rather than parent; addView
    // then attaches it, and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_review_tag_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiReviewTagCountBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Lookups run layout_review_text, text_count, tv_name; any view with a matching id anywhere
    // under the root satisfies a lookup, since findViewById searches all descendants.
    missingId: {
      id = R.id.layout_review_text;
      LinearLayout layoutReviewText = rootView.findViewById(id);
      if (layoutReviewText == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = rootView.findViewById(id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast is unchecked; a root other than RelativeLayout fails here with
      // ClassCastException.
      return new UiReviewTagCountBinding((RelativeLayout) rootView, layoutReviewText, textCount,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
