/*
 * Gives typed access to the ui_home_icons_view layout: a RelativeLayout root holding two
 * ImageViews, a LinearLayout and a TextView. inflate creates the tree and hands its root to bind.
 * bind checks the four children in order and throws a NullPointerException naming the first one
 * absent, so a returned binding always has every field set.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class UiHomeIconsViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvBanner;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView txvTitle;

  private UiHomeIconsViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvBanner,
      @NonNull ImageView imvClose, @NonNull LinearLayout layoutContent,
      @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.imvBanner = imvBanner;
    this.imvClose = imvClose;
    this.layoutContent = layoutContent;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiHomeIconsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiHomeIconsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; when attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.ui_home_icons_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiHomeIconsViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break carries the failing ID out of the block. For
    // instance, if imv_banner and imv_close are present but layout_content is not, the error names
    // layout_content and txv_title is never checked.
    missingId: {
      id = R.id.imv_banner;
      ImageView imvBanner = (ImageView) rootView.findViewById(id);
      if (imvBanner == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = (ImageView) rootView.findViewById(id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = (LinearLayout) rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = (TextView) rootView.findViewById(id);
      if (txvTitle == null) {
        break missingId;
      }

      // Reached only when all four views were found; ClassCastException if the root is not a
      // RelativeLayout.
      return new UiHomeIconsViewBinding((RelativeLayout) rootView, imvBanner, imvClose,
          layoutContent, txvTitle);
    }
    // Resolves the ID left in id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
