/*
 * Binds the ui_item_choice layout: a LinearLayout root holding an AppCompatCheckBox and a
 * TextView. inflate creates the layout and passes its root to bind. bind finds both children,
 * checkbox first, and throws a NullPointerException naming whichever one is missing first.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class UiItemChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox chbChoiceSelected;

  @NonNull
  public final TextView txvChoiceName;

  private UiItemChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox chbChoiceSelected, @NonNull TextView txvChoiceName) {
    this.rootView = rootView;
    this.chbChoiceSelected = chbChoiceSelected;
    this.txvChoiceName = txvChoiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.ui_item_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemChoiceBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched, so if chb_choice_selected is found but txv_choice_name is
    // not, the error names txv_choice_name.
    missingId: {
      id = R.id.chb_choice_selected;
      AppCompatCheckBox chbChoiceSelected = (AppCompatCheckBox) rootView.findViewById(id);
      if (chbChoiceSelected == null) {
        break missingId;
      }

      id = R.id.txv_choice_name;
      TextView txvChoiceName = (TextView) rootView.findViewById(id);
      if (txvChoiceName == null) {
        break missingId;
      }

      // Reached only when both children were found.
      return new UiItemChoiceBinding((LinearLayout) rootView, chbChoiceSelected, txvChoiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
