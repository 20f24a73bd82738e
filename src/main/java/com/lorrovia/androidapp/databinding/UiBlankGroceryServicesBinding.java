/*
 * Wraps the ui_blank_grocery_services layout, which has no bound children, so the binding holds
 * just its LinearLayout root; inflate builds the tree, and bind checks it and casts it.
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

public final class UiBlankGroceryServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UiBlankGroceryServicesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiBlankGroceryServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiBlankGroceryServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; attaching happens only through the
    // explicit addView.
    View root = inflater.inflate(R.layout.ui_blank_grocery_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiBlankGroceryServicesBinding bind(@NonNull View rootView) {
    // The check is explicit because the @NonNull annotation does not stop a null argument at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws if the root is not a LinearLayout.
    return new UiBlankGroceryServicesBinding((LinearLayout) rootView);
  }
}
