/*
 * Wraps an inflated ui_choice_item_multiple_view tree whose root is a CardView, exposing a
 * CheckBox, a LinearLayout and four TextViews. inflate builds the tree and hands it to bind. bind
 * looks up all six children by id in order and constructs the binding only when every one is
 * found. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class UiChoiceItemMultipleViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox chbChoiceSelected;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final TextView txvActualPrice;

  @NonNull
  public final TextView txvChoiceName;

  @NonNull
  public final TextView txvDiscountPercentage;

  @NonNull
  public final TextView txvPrice;

  /**
   * Private, with bind as its only caller after every argument has been checked as non-null.
   */
  private UiChoiceItemMultipleViewBinding(@NonNull CardView rootView,
      @NonNull CheckBox chbChoiceSelected, @NonNull LinearLayout layoutPrice,
      @NonNull TextView txvActualPrice, @NonNull TextView txvChoiceName,
      @NonNull TextView txvDiscountPercentage, @NonNull TextView txvPrice) {
    this.rootView = rootView;
    this.chbChoiceSelected = chbChoiceSelected;
    this.layoutPrice = layoutPrice;
    this.txvActualPrice = txvActualPrice;
    this.txvChoiceName = txvChoiceName;
    this.txvDiscountPercentage = txvDiscountPercentage;
    this.txvPrice = txvPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiChoiceItemMultipleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout params, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiChoiceItemMultipleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView does so on request, so it requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_choice_item_multiple_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiChoiceItemMultipleViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      // First lookup: if chb_choice_selected is absent, no later id is checked and the message
      // names this one.
      id = R.id.chb_choice_selected;
      CheckBox chbChoiceSelected = rootView.findViewById(id);
      if (chbChoiceSelected == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = rootView.findViewById(id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.txv_actual_price;
      TextView txvActualPrice = rootView.findViewById(id);
      if (txvActualPrice == null) {
        break missingId;
      }

      id = R.id.txv_choice_name;
      TextView txvChoiceName = rootView.findViewById(id);
      if (txvChoiceName == null) {
        break missingId;
      }

      id = R.id.txv_discount_percentage;
      TextView txvDiscountPercentage = rootView.findViewById(id);
      if (txvDiscountPercentage == null) {
        break missingId;
      }

      id = R.id.txv_price;
      TextView txvPrice = rootView.findViewById(id);
      if (txvPrice == null) {
        break missingId;
      }

      // The CardView cast comes only after all six lookups pass, so a missing child is reported
      // before a wrong root type throws ClassCastException.
      return new UiChoiceItemMultipleViewBinding((CardView) rootView, chbChoiceSelected, layoutPrice,
          txvActualPrice, txvChoiceName, txvDiscountPercentage, txvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
