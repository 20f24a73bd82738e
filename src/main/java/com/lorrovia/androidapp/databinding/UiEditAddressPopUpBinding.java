/*
 * Binds the ui_edit_address_pop_up layout, which is rooted in a CardView, and exposes its two
 * TextViews to the caller. inflate produces the view, and bind resolves both children, throwing a
 * NullPointerException with the resource name of the first one missing.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class UiEditAddressPopUpBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView txvDelete;

  @NonNull
  public final TextView txvEdit;

  private UiEditAddressPopUpBinding(@NonNull CardView rootView, @NonNull TextView txvDelete,
      @NonNull TextView txvEdit) {
    this.rootView = rootView;
    this.txvDelete = txvDelete;
    this.txvEdit = txvEdit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiEditAddressPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is honoured by the addView below rather than by the inflater, so a non-null
   * parent is needed whenever it is true.
   */
  @NonNull
  public static UiEditAddressPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_edit_address_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiEditAddressPopUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // txv_delete is checked before txv_edit, so if both are absent the error names txv_delete.
      id = R.id.txv_delete;
      TextView txvDelete = rootView.findViewById(id);
      if (txvDelete == null) {
        break missingId;
      }

      id = R.id.txv_edit;
      TextView txvEdit = rootView.findViewById(id);
      if (txvEdit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView or a subclass of it.
      return new UiEditAddressPopUpBinding((CardView) rootView, txvDelete, txvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
