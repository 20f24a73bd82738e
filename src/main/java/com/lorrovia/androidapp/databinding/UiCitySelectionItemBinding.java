/*
 * Binds the ui_city_selection_item layout, whose LinearLayout root holds a CheckBox and a name
 * TextView. Inflation goes through the same path as bind, so an instance exists only when both
 * children were found under the root. Otherwise bind throws a NullPointerException naming the
 * first id that was missing.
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

public final class UiCitySelectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chbSelected;

  @NonNull
  public final TextView txvName;

  private UiCitySelectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chbSelected, @NonNull TextView txvName) {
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
  public static UiCitySelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCitySelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs.
    // The parent then only supplies layout params unless attachToParent asks for addView, and that
    // call needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_city_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCitySelectionItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing view.
    int id;
    missingId: {
      // The checkbox is looked up first, so a layout missing both views reports chb_selected.
      id = R.id.chb_selected;
      CheckBox chbSelected = rootView.findViewById(id);
      if (chbSelected == null) {
        break missingId;
      }

      id = R.id.txv_name;
      TextView txvName = rootView.findViewById(id);
      if (txvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // succeed.
      return new UiCitySelectionItemBinding((LinearLayout) rootView, chbSelected, txvName);
    }
    // id still holds the value set just before the failing lookup, which is why each step assigns
    // id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
