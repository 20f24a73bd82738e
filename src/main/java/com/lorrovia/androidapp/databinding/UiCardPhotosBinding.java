/*
 * Wraps an inflated ui_card_photos tree whose root is a LinearLayout, holding a MaterialCardView,
 * two ImageViews and the root again as layoutImage. inflate builds the tree and passes it to bind.
 * bind looks up the three children by id and constructs the binding only when all are found;
 * otherwise it throws, naming the first missing id.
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
import com.google.android.material.card.MaterialCardView;

public final class UiCardPhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardContent;

  @NonNull
  public final ImageView imvBanner;

  @NonNull
  public final ImageView imvChecked;

  @NonNull
  public final LinearLayout layoutImage;

  private UiCardPhotosBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardContent, @NonNull ImageView imvBanner,
      @NonNull ImageView imvChecked, @NonNull LinearLayout layoutImage) {
    this.rootView = rootView;
    this.cardContent = cardContent;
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
  public static UiCardPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCardPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here, and it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ui_card_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCardPhotosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.card_content;
      MaterialCardView cardContent = rootView.findViewById(id);
      if (cardContent == null) {
        break missingId;
      }

      // If imv_banner and imv_checked are both absent, the break here leaves id at imv_banner, so
      // only that one is named.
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

      // layoutImage is the root cast, not a lookup. A root that is not a LinearLayout throws
      // ClassCastException here, after all three children were found.
      LinearLayout layoutImage = (LinearLayout) rootView;

      return new UiCardPhotosBinding((LinearLayout) rootView, cardContent, imvBanner, imvChecked,
          layoutImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
