/*
 * Binds the ui_restaurant_special_item layout, a LinearLayout with a SimpleDraweeView and two
 * TextViews, to final fields. Inflation ends in bind, which resolves each child by id in a fixed
 * order and throws on the first one the layout lacks, so a returned binding never holds a null
 * view.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class UiRestaurantSpecialItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imvBanner;

  @NonNull
  public final TextView txvDescription;

  @NonNull
  public final TextView txvTitle;

  private UiRestaurantSpecialItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView imvBanner, @NonNull TextView txvDescription,
      @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.imvBanner = imvBanner;
    this.txvDescription = txvDescription;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRestaurantSpecialItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are built for the root, and the view comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRestaurantSpecialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value the LinearLayout root rather than the parent;
    // addView then needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ui_restaurant_special_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRestaurantSpecialItemBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each break skips the return and reaches the throw; a layout without txv_description, for
    // example, stops there after imv_banner was found, and txv_title is never searched.
    missingId: {
      id = R.id.imv_banner;
      SimpleDraweeView imvBanner = rootView.findViewById(id);
      if (imvBanner == null) {
        break missingId;
      }

      id = R.id.txv_description;
      TextView txvDescription = rootView.findViewById(id);
      if (txvDescription == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = rootView.findViewById(id);
      if (txvTitle == null) {
        break missingId;
      }

      return new UiRestaurantSpecialItemBinding((LinearLayout) rootView, imvBanner, txvDescription,
          txvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
