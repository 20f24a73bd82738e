/*
 * Holds the root RelativeLayout of the ui_tutorial_slide_4 layout, which exposes no child views,
 * so bind only checks and casts the root. Both inflate methods end in bind.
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

/**
 * A view binding for the view defined in the layout file "layout/ui_tutorial_slide_4.xml"
 */
public final class UiTutorialSlide4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private UiTutorialSlide4Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiTutorialSlide4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiTutorialSlide4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params, and false keeps the returned view the slide's root. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.ui_tutorial_slide_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiTutorialSlide4Binding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast below unchanged and end up as the binding's
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UiTutorialSlide4Binding((RelativeLayout) rootView);
  }
}
