/*
 * Wraps an inflated item_progressbar layout, holding its LinearLayout root and the itemProgressbar
 * ProgressBar found inside it. Inflation and binding share one path: the inflate overloads build
 * the view tree, optionally add it to a parent, then hand it to bind, which resolves the single
 * required child or throws.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class ItemProgressbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar itemProgressbar;

  private ItemProgressbarBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar itemProgressbar) {
    this.rootView = rootView;
    this.itemProgressbar = itemProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_progressbar, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it; the
    // one-argument inflate passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.itemProgressbar;
      ProgressBar itemProgressbar = rootView.findViewById(id);
      if (itemProgressbar == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is this layout's LinearLayout root; any other
      // root type throws ClassCastException here, after the child lookup has already succeeded.
      return new ItemProgressbarBinding((LinearLayout) rootView, itemProgressbar);
    }
    // The message gives the full resource name of the missing id, e.g.
    // com.lorrovia.androidapp:id/itemProgressbar, not the numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
