/*
 * Binds the selected-image item layout, a RelativeLayout root holding one required
 * SimpleDraweeView. Both inflate overloads funnel into bind, which either returns the binding or
 * throws NullPointerException with the missing view's resource name.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class UiSelectedImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView imvImage;

  private UiSelectedImageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView imvImage) {
    this.rootView = rootView;
    this.imvImage = imvImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiSelectedImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiSelectedImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. The parent, when
    // given, only supplies LayoutParams, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.ui_selected_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiSelectedImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imv_image;
      SimpleDraweeView imvImage = rootView.findViewById(id);
      if (imvImage == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new UiSelectedImageItemBinding((RelativeLayout) rootView, imvImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
