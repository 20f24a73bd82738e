/*
 * Binds the simple popup layout: a RelativeLayout root with three required text views, txv_cancel,
 * txv_err and txv_support. inflate creates the view tree and passes its root to bind. bind can
 * also be called on a view inflated elsewhere, as long as that tree contains those ids.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class UiSimplePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txvCancel;

  @NonNull
  public final TextView txvErr;

  @NonNull
  public final TextView txvSupport;

  private UiSimplePopupBinding(@NonNull RelativeLayout rootView, @NonNull TextView txvCancel,
      @NonNull TextView txvErr, @NonNull TextView txvSupport) {
    this.rootView = rootView;
    this.txvCancel = txvCancel;
    this.txvErr = txvErr;
    this.txvSupport = txvSupport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiSimplePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiSimplePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the popup's own root. The parent only provides
    // LayoutParams, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_simple_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiSimplePopupBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup target, so after a break it names the missing view. With txv_err
    // and txv_support both absent, the message reports txv_err, because it is checked first.
    missingId: {
      id = R.id.txv_cancel;
      TextView txvCancel = rootView.findViewById(id);
      if (txvCancel == null) {
        break missingId;
      }

      id = R.id.txv_err;
      TextView txvErr = rootView.findViewById(id);
      if (txvErr == null) {
        break missingId;
      }

      id = R.id.txv_support;
      TextView txvSupport = rootView.findViewById(id);
      if (txvSupport == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the popup root is not a RelativeLayout.
      return new UiSimplePopupBinding((RelativeLayout) rootView, txvCancel, txvErr, txvSupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
