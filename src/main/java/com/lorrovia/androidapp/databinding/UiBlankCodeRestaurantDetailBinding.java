/*
 * Binds the ui_blank_code_restaurant_detail layout: a LinearLayout root and one RelativeLayout,
 * rel_header, which bind requires to be present and otherwise throws a NullPointerException naming
 * that id.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class UiBlankCodeRestaurantDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout relHeader;

  private UiBlankCodeRestaurantDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout relHeader) {
    this.rootView = rootView;
    this.relHeader = relHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiBlankCodeRestaurantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiBlankCodeRestaurantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; addView attaches it only on
    // request, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_blank_code_restaurant_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiBlankCodeRestaurantDetailBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to rel_header, which the code after the block
    // turns into a resource name for the message.
    missingId: {
      id = R.id.rel_header;
      RelativeLayout relHeader = rootView.findViewById(id);
      if (relHeader == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new UiBlankCodeRestaurantDetailBinding((LinearLayout) rootView, relHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
