/*
 * Binds the ui_item_image layout, a MaterialCardView root with five required children: two
 * ImageViews, a SimpleDraweeView, a LinearLayout and a RelativeLayout. inflate builds the tree and
 * passes its root to bind. bind resolves the children in order and throws a NullPointerException
 * naming the first one absent. Because the constructor is only reached after every lookup
 * succeeds, every field of a returned binding is non-null.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;

public final class UiItemImageBinding implements ViewBinding {
  /**
   * The card root; bind casts the incoming view to MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SimpleDraweeView imvBanner;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final LinearLayout layoutAddImage;

  @NonNull
  public final RelativeLayout layoutImage;

  private UiItemImageBinding(@NonNull MaterialCardView rootView, @NonNull ImageView image,
      @NonNull SimpleDraweeView imvBanner, @NonNull ImageView imvClose,
      @NonNull LinearLayout layoutAddImage, @NonNull RelativeLayout layoutImage) {
    this.rootView = rootView;
    this.image = image;
    this.imvBanner = imvBanner;
    this.imvClose = imvClose;
    this.layoutAddImage = layoutAddImage;
    this.layoutImage = layoutImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the card stays detached and unsized by any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only, and the explicit addView below does any attaching; it
    // throws if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.ui_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemImageBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id before its lookup, so a break reports the first missing view. For
    // example, with image and imv_banner present but imv_close absent, the message names imv_close
    // and the two layout lookups are skipped.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imv_banner;
      SimpleDraweeView imvBanner = (SimpleDraweeView) rootView.findViewById(id);
      if (imvBanner == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = (ImageView) rootView.findViewById(id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.layout_add_image;
      LinearLayout layoutAddImage = (LinearLayout) rootView.findViewById(id);
      if (layoutAddImage == null) {
        break missingId;
      }

      id = R.id.layout_image;
      RelativeLayout layoutImage = (RelativeLayout) rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; ClassCastException if rootView is not a
      // MaterialCardView.
      return new UiItemImageBinding((MaterialCardView) rootView, image, imvBanner, imvClose,
          layoutAddImage, layoutImage);
    }
    // Converts the ID left in id to a resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
