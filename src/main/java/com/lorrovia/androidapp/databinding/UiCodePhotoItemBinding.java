/*
 * Holds the card inflated from ui_code_photo_item together with its single banner view, a Fresco
 * SimpleDraweeView. The inflate overloads build the tree and pass it to bind, which checks for the
 * banner and returns the holder or throws.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;

public final class UiCodePhotoItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final SimpleDraweeView imvBanner;

  private UiCodePhotoItemBinding(@NonNull MaterialCardView rootView,
      @NonNull SimpleDraweeView imvBanner) {
    this.rootView = rootView;
    this.imvBanner = imvBanner;
  }

  @NonNull
  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCodePhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCodePhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that bind receives the card itself rather than the parent; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_code_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCodePhotoItemBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block; a null result throws at once, with imv_banner
    // resolved to its resource name.
    SimpleDraweeView imvBanner = rootView.findViewById(R.id.imv_banner);
    if (imvBanner == null) {
      String missingId = rootView.getResources().getResourceName(R.id.imv_banner);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout root is not a MaterialCardView.
    return new UiCodePhotoItemBinding((MaterialCardView) rootView, imvBanner);
  }
}
