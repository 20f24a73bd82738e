/*
 * Wraps an inflated ui_cancel_reason_item tree whose root is a LinearLayout, exposing the root a
 * second time as layoutReason along with one required TextView. inflate builds the tree and passes
 * it to bind, which checks that child before the private constructor runs.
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

public final class UiCancelReasonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutReason;

  @NonNull
  public final TextView txvCancelReason;

  private UiCancelReasonItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutReason, @NonNull TextView txvCancelReason) {
    this.rootView = rootView;
    this.layoutReason = layoutReason;
    this.txvCancelReason = txvCancelReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCancelReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCancelReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_cancel_reason_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCancelReasonItemBinding bind(@NonNull View rootView) {
    // The root itself, taken by cast with no lookup, so it can never be reported missing. A root
    // of another type throws ClassCastException here, before the child is checked.
    LinearLayout layoutReason = (LinearLayout) rootView;

    TextView txvCancelReason = rootView.findViewById(R.id.txv_cancel_reason);
    if (txvCancelReason == null) {
      // The id is named directly because this is the only lookup, and its resource name goes into
      // the message.
      String missingId = rootView.getResources().getResourceName(R.id.txv_cancel_reason);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new UiCancelReasonItemBinding((LinearLayout) rootView, layoutReason, txvCancelReason);
  }
}
