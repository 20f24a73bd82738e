/*
 * Wraps the ui_blank_menu_iems layout, which has no bound child views: inflate builds the tree,
 * and bind rejects a null root, then casts it to LinearLayout for getRoot.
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

public final class UiBlankMenuIemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UiBlankMenuIemsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiBlankMenuIemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiBlankMenuIemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind sees the layout root rather than parent; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.ui_blank_menu_iems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiBlankMenuIemsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Nothing else is checked, so a LinearLayout root from any layout passes.
    return new UiBlankMenuIemsBinding((LinearLayout) rootView);
  }
}
