/*
 * Binds the ui_alet_dialog_err layout, a RelativeLayout root holding two TextViews, btn_ok and
 * txv_err, which bind looks up by id after inflate builds the tree. A missing id aborts with a
 * NullPointerException naming it, so both fields are set on any returned binding.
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

public final class UiAletDialogErrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed TextView, so callers attach click listeners through the View API.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView txvErr;

  private UiAletDialogErrBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnOk,
      @NonNull TextView txvErr) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.txvErr = txvErr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiAletDialogErrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiAletDialogErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the layout root; addView then attaches it only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_alet_dialog_err, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiAletDialogErrBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.txv_err;
      TextView txvErr = rootView.findViewById(id);
      if (txvErr == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new UiAletDialogErrBinding((RelativeLayout) rootView, btnOk, txvErr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
