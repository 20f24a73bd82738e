/*
 * Wraps the ui_home_banner_new layout, whose LinearLayout root must contain a single ImageView
 * with ID imv_banner. inflate builds the layout and passes its root to bind. bind looks up that
 * one child and throws a NullPointerException naming it when it is absent.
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

public final class UiHomeBannerNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvBanner;

  private UiHomeBannerNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvBanner) {
    this.rootView = rootView;
    this.imvBanner = imvBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiHomeBannerNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiHomeBannerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.ui_home_banner_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiHomeBannerNewBinding bind(@NonNull View rootView) {
    String missingId;
    // With only one required view, the lookup and its failure stay inline, and no ID has to be
    // carried to a shared error path.
    ImageView imvBanner = (ImageView) rootView.findViewById(R.id.imv_banner);
    if (imvBanner == null) {
      missingId = rootView.getResources().getResourceName(R.id.imv_banner);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException unless the root is a LinearLayout.
    return new UiHomeBannerNewBinding((LinearLayout) rootView, imvBanner);
  }
}
