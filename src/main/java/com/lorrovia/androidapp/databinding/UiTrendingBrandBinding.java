/*
 * Wraps a card layout holding one image view in a holder with typed references, so callers skip
 * repeated lookups. The inflate methods build the layout and pass its root to bind, which finds
 * the image by ID and fails fast if it is absent. bind also accepts a view inflated elsewhere.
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

/**
 * A view binding for the view defined in the layout file "layout/ui_trending_brand.xml"
 */
public final class UiTrendingBrandBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final SimpleDraweeView imvBrandImage;

  private UiTrendingBrandBinding(@NonNull MaterialCardView rootView,
      @NonNull SimpleDraweeView imvBrandImage) {
    this.rootView = rootView;
    this.imvBrandImage = imvBrandImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiTrendingBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiTrendingBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but false takes layout params from the parent yet returns the layout's own
    // root for bind. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.ui_trending_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiTrendingBrandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imv_brand_image;
      SimpleDraweeView imvBrandImage = rootView.findViewById(id);
      if (imvBrandImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a MaterialCardView.
      return new UiTrendingBrandBinding((MaterialCardView) rootView, imvBrandImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
