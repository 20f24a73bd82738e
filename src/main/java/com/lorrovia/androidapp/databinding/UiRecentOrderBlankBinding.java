/*
 * Wraps the ui_recent_order_blank layout, whose LinearLayout root has no child views referenced
 * here, so the binding carries only the root. bind performs no id lookups and simply checks and
 * casts the view it is given.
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

public final class UiRecentOrderBlankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UiRecentOrderBlankBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRecentOrderBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRecentOrderBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_recent_order_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRecentOrderBlankBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this null check is the only validation. The cast that follows
    // still throws ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UiRecentOrderBlankBinding((LinearLayout) rootView);
  }
}
