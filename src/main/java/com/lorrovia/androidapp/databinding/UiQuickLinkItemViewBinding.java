/*
 * Gives typed access to the five named children of the ui_quick_link_item_view layout: a
 * SimpleDraweeView, a nested LinearLayout, a RadioButton and two TextViews. The inflate overloads
 * produce the tree and pass it to bind. bind looks each child up by id in declaration order and
 * constructs the binding only when all five are present. The LinearLayout root itself is kept
 * separately and returned by getRoot.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class UiQuickLinkItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imvBanner;

  /**
   * An inner LinearLayout found by id below the root. It is separate from rootView, which is what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutRestaurant;

  @NonNull
  public final RadioButton rgbSelected;

  @NonNull
  public final TextView txvResName;

  @NonNull
  public final TextView txvType;

  private UiQuickLinkItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView imvBanner, @NonNull LinearLayout layoutRestaurant,
      @NonNull RadioButton rgbSelected, @NonNull TextView txvResName, @NonNull TextView txvType) {
    this.rootView = rootView;
    this.imvBanner = imvBanner;
    this.layoutRestaurant = layoutRestaurant;
    this.rgbSelected = rgbSelected;
    this.txvResName = txvResName;
    this.txvType = txvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiQuickLinkItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiQuickLinkItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_quick_link_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiQuickLinkItemViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // Lookups run imv_banner, layout_restaurant, rgb_selected, txv_res_name, txv_type. If both
    // rgb_selected and txv_type were absent, only rgb_selected is reported, because the block
    // exits at the first miss.
    missingId: {
      id = R.id.imv_banner;
      SimpleDraweeView imvBanner = rootView.findViewById(id);
      if (imvBanner == null) {
        break missingId;
      }

      id = R.id.layout_restaurant;
      LinearLayout layoutRestaurant = rootView.findViewById(id);
      if (layoutRestaurant == null) {
        break missingId;
      }

      id = R.id.rgb_selected;
      RadioButton rgbSelected = rootView.findViewById(id);
      if (rgbSelected == null) {
        break missingId;
      }

      id = R.id.txv_res_name;
      TextView txvResName = rootView.findViewById(id);
      if (txvResName == null) {
        break missingId;
      }

      id = R.id.txv_type;
      TextView txvType = rootView.findViewById(id);
      if (txvType == null) {
        break missingId;
      }

      // All five references are non-null at this point, which the @NonNull field annotations rely
      // on. The root cast assumes the layout's top view is a LinearLayout.
      return new UiQuickLinkItemViewBinding((LinearLayout) rootView, imvBanner, layoutRestaurant,
          rgbSelected, txvResName, txvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
