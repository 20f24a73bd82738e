/*
 * Binds the restaurant image detail screen: a LoaderLayout root wrapping an ImagePagerView.
 * inflate passes the inflated root to bind, which casts the root and looks up the pager, throwing
 * with the pager's resource name when it is absent.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

import daffodil.com.mediagallery.view.ImagePagerView;

public final class ActivityRestaurantImageDetailBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  /**
   * Aliases the root; bind fills it by casting rootView, not by ID lookup.
   */
  @NonNull
  public final LoaderLayout ldlImage;

  @NonNull
  public final ImagePagerView pagerRestaurantImages;

  private ActivityRestaurantImageDetailBinding(@NonNull LoaderLayout rootView,
      @NonNull LoaderLayout ldlImage, @NonNull ImagePagerView pagerRestaurantImages) {
    this.rootView = rootView;
    this.ldlImage = ldlImage;
    this.pagerRestaurantImages = pagerRestaurantImages;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestaurantImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestaurantImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root, not the parent. Attaching
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_restaurant_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestaurantImageDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported after the block.
    int id;
    missingId: {
      // This cast runs before id is first assigned, so a wrong root type throws
      // ClassCastException. The only break follows the pager's id assignment, which is what lets
      // id be read after the block.
      LoaderLayout ldlImage = (LoaderLayout) rootView;

      id = R.id.pager_restaurant_images;
      ImagePagerView pagerRestaurantImages = rootView.findViewById(id);
      if (pagerRestaurantImages == null) {
        break missingId;
      }

      return new ActivityRestaurantImageDetailBinding((LoaderLayout) rootView, ldlImage,
          pagerRestaurantImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
