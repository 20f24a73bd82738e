/*
 * Holds typed references into the layout_card_remaining layout: its LinearLayout root, a
 * MaterialButton and two TextViews. bind checks the three children in a fixed order (btn_history,
 * txv_description, txv_title) and throws on the first missing one, so a returned binding has every
 * field set. layoutCardRemains is the root itself rather than a separate child, so it and
 * getRoot() return the same object.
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
import com.google.android.material.button.MaterialButton;

public final class LayoutCardRemainingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnHistory;

  @NonNull
  public final LinearLayout layoutCardRemains;

  @NonNull
  public final TextView txvDescription;

  @NonNull
  public final TextView txvTitle;

  private LayoutCardRemainingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnHistory, @NonNull LinearLayout layoutCardRemains,
      @NonNull TextView txvDescription, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.layoutCardRemains = layoutCardRemains;
    this.txvDescription = txvDescription;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardRemainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardRemainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_card_remaining, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardRemainingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before calling findViewById, so when a lookup fails and breaks out
    // of this block, id still holds the failing view's id for the message below. For example, if
    // btn_history exists but txv_description does not, id is R.id.txv_description.
    missingId: {
      id = R.id.btn_history;
      MaterialButton btnHistory = rootView.findViewById(id);
      if (btnHistory == null) {
        break missingId;
      }

      // No lookup happens here because the root view is this LinearLayout, so id is left
      // unchanged. A root of the wrong type surfaces as ClassCastException, not as the
      // missing-view error.
      LinearLayout layoutCardRemains = (LinearLayout) rootView;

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

      return new LayoutCardRemainingBinding((LinearLayout) rootView, btnHistory,
          layoutCardRemains, txvDescription, txvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
