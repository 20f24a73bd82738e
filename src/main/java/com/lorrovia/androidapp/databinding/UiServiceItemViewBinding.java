/*
 * Gives typed access to the service item layout: a LinearLayout root with a banner image and a
 * service-name label. Callers either inflate through one of the overloads or bind a view inflated
 * elsewhere. bind checks both children before constructing, so a returned binding never holds a
 * null field.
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

public final class UiServiceItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imvBanner;

  @NonNull
  public final TextView txvServiceName;

  private UiServiceItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView imvBanner, @NonNull TextView txvServiceName) {
    this.rootView = rootView;
    this.imvBanner = imvBanner;
    this.txvServiceName = txvServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiServiceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent: the root is left detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiServiceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_service_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiServiceItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path below names whichever child was absent.
    // imv_banner is checked first, so if both children are missing the message names imv_banner.
    missingId: {
      id = R.id.imv_banner;
      SimpleDraweeView imvBanner = rootView.findViewById(id);
      if (imvBanner == null) {
        break missingId;
      }

      id = R.id.txv_service_name;
      TextView txvServiceName = rootView.findViewById(id);
      if (txvServiceName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new UiServiceItemViewBinding((LinearLayout) rootView, imvBanner, txvServiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
