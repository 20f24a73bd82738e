/*
 * Binds the ui_item_location layout: a LinearLayout root with a CheckBox and a TextView. inflate
 * creates the layout and hands its root to bind. bind looks up both children, checkbox first, and
 * throws a NullPointerException naming the first one missing.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class UiItemLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chbSelected;

  @NonNull
  public final TextView txvName;

  private UiItemLocationBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chbSelected,
      @NonNull TextView txvName) {
    this.rootView = rootView;
    this.chbSelected = chbSelected;
    this.txvName = txvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.ui_item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemLocationBinding bind(@NonNull View rootView) {
    int id;
    // id always names the view currently being sought, so a missing txv_name after a found
    // chb_selected yields an error naming txv_name.
    missingId: {
      id = R.id.chb_selected;
      CheckBox chbSelected = (CheckBox) rootView.findViewById(id);
      if (chbSelected == null) {
        break missingId;
      }

      id = R.id.txv_name;
      TextView txvName = (TextView) rootView.findViewById(id);
      if (txvName == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; ClassCastException if the root is not a
      // LinearLayout.
      return new UiItemLocationBinding((LinearLayout) rootView, chbSelected, txvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
