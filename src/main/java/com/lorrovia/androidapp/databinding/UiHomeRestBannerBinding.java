/*
 * Binds the ui_home_rest_banner layout, a LinearLayout root that must contain an ImageView with ID
 * imv_banner. inflate creates the layout and passes its root to bind. bind returns the binding
 * only if that child exists and otherwise throws a NullPointerException naming it.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class UiHomeRestBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvBanner;

  private UiHomeRestBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvBanner) {
    this.rootView = rootView;
    this.imvBanner = imvBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiHomeRestBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiHomeRestBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is explicit below, and a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.ui_home_rest_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiHomeRestBannerBinding bind(@NonNull View rootView) {
    String missingId;
    // A single lookup, so the failure is handled inline rather than through a labelled block.
    ImageView imvBanner = (ImageView) rootView.findViewById(R.id.imv_banner);
    if (imvBanner == null) {
      missingId = rootView.getResources().getResourceName(R.id.imv_banner);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // ClassCastException here if the view passed in is not a LinearLayout.
    return new UiHomeRestBannerBinding((LinearLayout) rootView, imvBanner);
  }
}
