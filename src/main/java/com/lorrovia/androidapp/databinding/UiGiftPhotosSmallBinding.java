/*
 * Binds the ui_gift_photos_small layout, a LinearLayout root with two required ImageViews. bind
 * looks up imv_banner and then imv_checked. layoutImage is never searched for, because it is the
 * root itself, so the binding exposes the same view through two names.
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

public final class UiGiftPhotosSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvBanner;

  @NonNull
  public final ImageView imvChecked;

  /**
   * Holds the same object as rootView, so a change made through either one affects a single view.
   */
  @NonNull
  public final LinearLayout layoutImage;

  private UiGiftPhotosSmallBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvBanner,
      @NonNull ImageView imvChecked, @NonNull LinearLayout layoutImage) {
    this.rootView = rootView;
    this.imvBanner = imvBanner;
    this.imvChecked = imvChecked;
    this.layoutImage = layoutImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiGiftPhotosSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiGiftPhotosSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent on request. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.ui_gift_photos_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiGiftPhotosSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imv_banner;
      ImageView imvBanner = rootView.findViewById(id);
      if (imvBanner == null) {
        break missingId;
      }

      id = R.id.imv_checked;
      ImageView imvChecked = rootView.findViewById(id);
      if (imvChecked == null) {
        break missingId;
      }

      // There is no lookup here: the root is cast and reused. This field can never trigger the
      // missing-view error, only a ClassCastException when the root is not a LinearLayout.
      LinearLayout layoutImage = (LinearLayout) rootView;

      return new UiGiftPhotosSmallBinding((LinearLayout) rootView, imvBanner, imvChecked,
          layoutImage);
    }
    // id still holds imv_banner or imv_checked, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
