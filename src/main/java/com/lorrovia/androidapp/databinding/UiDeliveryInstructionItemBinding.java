/*
 * Binds one row of the ui_delivery_instruction_item layout: a checkbox with title and description
 * text. inflate builds the row and passes its root to bind. bind checks chb_instruction,
 * txv_description and txv_title in that order and stops at the first one absent, throwing with its
 * resource name. A successful bind yields a binding whose root and three view fields are final and
 * non-null.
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

public final class UiDeliveryInstructionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chbInstruction;

  @NonNull
  public final TextView txvDescription;

  @NonNull
  public final TextView txvTitle;

  private UiDeliveryInstructionItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chbInstruction, @NonNull TextView txvDescription,
      @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.chbInstruction = chbInstruction;
    this.txvDescription = txvDescription;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDeliveryInstructionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_ attributes are not turned into layout params. Use
    // the three-argument overload when a parent is at hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDeliveryInstructionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_delivery_instruction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDeliveryInstructionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chb_instruction;
      // findViewById returns its result through an unchecked generic cast. If the view with this
      // id is not a CheckBox, the assignment throws ClassCastException.
      CheckBox chbInstruction = rootView.findViewById(id);
      if (chbInstruction == null) {
        break missingId;
      }

      // The search covers only rootView and its descendants. Other layouts reuse this id, and they
      // do not clash with it here.
      id = R.id.txv_description;
      TextView txvDescription = rootView.findViewById(id);
      if (txvDescription == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = rootView.findViewById(id);
      if (txvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new UiDeliveryInstructionItemBinding((LinearLayout) rootView, chbInstruction,
          txvDescription, txvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
