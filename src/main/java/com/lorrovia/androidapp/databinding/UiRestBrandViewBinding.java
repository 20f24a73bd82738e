/*
 * Wraps the ui_rest_brand_view layout, a LinearLayout root with one SimpleDraweeView exposed as
 * imvBrandImage. Both inflate overloads end in bind, which finds imv_brand_image. bind throws a
 * NullPointerException naming the resource if the view is missing, and otherwise builds the
 * binding.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class UiRestBrandViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imvBrandImage;

  private UiRestBrandViewBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView imvBrandImage) {
    this.rootView = rootView;
    this.imvBrandImage = imvBrandImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRestBrandViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRestBrandViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the explicit addView below is the only place
    // the root joins parent. That call needs parent to be non-null.
    View root = inflater.inflate(R.layout.ui_rest_brand_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRestBrandViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.imv_brand_image;
      SimpleDraweeView imvBrandImage = rootView.findViewById(id);
      if (imvBrandImage == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; a different root type throws ClassCastException.
      return new UiRestBrandViewBinding((LinearLayout) rootView, imvBrandImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
