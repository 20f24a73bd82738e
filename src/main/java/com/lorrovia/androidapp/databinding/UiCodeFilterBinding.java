/*
 * Binds the ui_code_filter layout: a ConstraintLayout root with an ImageView, an inner
 * LinearLayout and a TextView. Both inflate overloads inflate without attaching and then hand the
 * root to bind. bind fills the final fields only if all three ids are found. If any is missing, no
 * object is built and a NullPointerException names the first missing id.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class UiCodeFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvFilter;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvName;

  private UiCodeFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imvFilter,
      @NonNull LinearLayout linearLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imvFilter = imvFilter;
    this.linearLayout = linearLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCodeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCodeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than the parent, so bind
    // gets the view it expects. A non-null parent is needed when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.ui_code_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCodeFilterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing view.
    int id;
    missingId: {
      // Lookup order is imv_filter, linear_layout, tv_name. With the image and the text both gone,
      // the message names imv_filter.
      id = R.id.imv_filter;
      ImageView imvFilter = rootView.findViewById(id);
      if (imvFilter == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root. A root of another class fails here with ClassCastException
      // rather than with the missing-view message.
      return new UiCodeFilterBinding((ConstraintLayout) rootView, imvFilter, linearLayout, tvName);
    }
    // Only a break reaches this line. id names the one lookup that returned null, formatted by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
