/*
 * Binds the ui_badge_count layout: a FrameLayout root with a single TextView, txv_cart_count,
 * which bind looks up after inflate builds the tree and, if it is present, stores with the root.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class UiBadgeCountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txvCartCount;

  private UiBadgeCountBinding(@NonNull FrameLayout rootView, @NonNull TextView txvCartCount) {
    this.rootView = rootView;
    this.txvCartCount = txvCartCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiBadgeCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiBadgeCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the FrameLayout root; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.ui_badge_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiBadgeCountBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means txv_cart_count was not found; id keeps it for the error
    // below.
    missingId: {
      id = R.id.txv_cart_count;
      TextView txvCartCount = rootView.findViewById(id);
      if (txvCartCount == null) {
        break missingId;
      }

      // The cast fails if the root is not a FrameLayout.
      return new UiBadgeCountBinding((FrameLayout) rootView, txvCartCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
