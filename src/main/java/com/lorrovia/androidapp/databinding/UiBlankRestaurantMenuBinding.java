/*
 * Binds the ui_blank_restaurant_menu layout, which exposes no child views here, so the binding
 * holds only its root LinearLayout. inflate always finishes in bind, which checks the view and
 * wraps it.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class UiBlankRestaurantMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UiBlankRestaurantMenuBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiBlankRestaurantMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiBlankRestaurantMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_blank_restaurant_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiBlankRestaurantMenuBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation apart from the cast below.
    // That cast needs the root to be a LinearLayout, or it throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UiBlankRestaurantMenuBinding((LinearLayout) rootView);
  }
}
