/*
 * Wraps the ui_colors_view layout so callers get its two images and its content container as typed
 * fields instead of calling findViewById. The flow is inflate, then bind. bind walks the required
 * ids in a fixed order, keeping the current one in id. It either constructs the binding with a
 * RelativeLayout root or turns the last id tried into a readable resource name for the error.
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

public final class UiColorsViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every view field here, it is public and final, so callers can use it directly but cannot
   * replace it with another view.
   */
  @NonNull
  public final ImageView imvBanner;

  @NonNull
  public final ImageView imvChecked;

  @NonNull
  public final LinearLayout layoutContent;

  private UiColorsViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvBanner,
      @NonNull ImageView imvChecked, @NonNull LinearLayout layoutContent) {
    this.rootView = rootView;
    this.imvBanner = imvBanner;
    this.imvChecked = imvChecked;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiColorsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiColorsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is present, it only shapes the root's layout parameters here. addView is what
    // attaches the root, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_colors_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiColorsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all three children have been found.
      return new UiColorsViewBinding((RelativeLayout) rootView, imvBanner, imvChecked,
          layoutContent);
    }
    // getResourceName gives the full form of the id, for example
    // com.lorrovia.androidapp:id/imv_checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
