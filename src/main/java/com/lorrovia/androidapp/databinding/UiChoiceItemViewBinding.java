/*
 * Binds the ui_choice_item_view layout, either by inflating it or by wrapping a view that is
 * already inflated, and keeps its CardView root and six child views in final fields. Both inflate
 * overloads end in bind, so each instance comes out of bind. Each instance holds only views that
 * were found. When a lookup misses, bind throws a NullPointerException naming that id instead of
 * returning a partial binding. Callers reach the root through getRoot and the children through the
 * public fields.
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

public final class UiChoiceItemViewBinding implements ViewBinding {
  /**
   * Private, and getRoot returns it typed as CardView, so callers get the concrete root type
   * without a cast.
   */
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

  private UiChoiceItemViewBinding(@NonNull CardView rootView, @NonNull CheckBox chbChoiceSelected,
      @NonNull LinearLayout layoutPrice, @NonNull TextView txvActualPrice,
      @NonNull TextView txvChoiceName, @NonNull TextView txvDiscountPercentage,
      @NonNull TextView txvPrice) {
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
  public static UiChoiceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is never attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiChoiceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root can get layout params generated from it, but attachToRoot
    // is always false. With true, LayoutInflater returns the parent instead of the layout's root,
    // and bind would search and cast the wrong view. Attaching is done by hand below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ui_choice_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiChoiceItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing view.
    int id;
    missingId: {
      id = R.id.chb_choice_selected;
      // Ids are checked in this fixed order. If layout_price and txv_price are both absent, the
      // exception names layout_price, the first miss.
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

      // The cast needs the layout's root to be a CardView. Any other root type throws
      // ClassCastException here, even when all six children were found.
      return new UiChoiceItemViewBinding((CardView) rootView, chbChoiceSelected, layoutPrice,
          txvActualPrice, txvChoiceName, txvDiscountPercentage, txvPrice);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    // getResourceName turns it into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
