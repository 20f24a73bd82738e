/*
 * Binds the five TextViews of the ui_recent_order layout, for amount, date, items, repeat order
 * and rest name, to final fields beside its LinearLayout root. Callers get an instance from
 * inflate, which creates the tree and forwards it to bind, or call bind on an existing tree. bind
 * resolves the ids in alphabetical order and constructs the object only if every one is found.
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

public final class UiRecentOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvAmount;

  @NonNull
  public final TextView txvDate;

  @NonNull
  public final TextView txvItems;

  /**
   * A plain TextView like the others; bind attaches no click handling to it.
   */
  @NonNull
  public final TextView txvRepeatOrder;

  @NonNull
  public final TextView txvRestName;

  private UiRecentOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView txvAmount,
      @NonNull TextView txvDate, @NonNull TextView txvItems, @NonNull TextView txvRepeatOrder,
      @NonNull TextView txvRestName) {
    this.rootView = rootView;
    this.txvAmount = txvAmount;
    this.txvDate = txvDate;
    this.txvItems = txvItems;
    this.txvRepeatOrder = txvRepeatOrder;
    this.txvRestName = txvRestName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRecentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRecentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent. A
    // true attachToParent then adds it explicitly, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.ui_recent_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRecentOrderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.txv_amount;
      TextView txvAmount = rootView.findViewById(id);
      if (txvAmount == null) {
        break missingId;
      }

      id = R.id.txv_date;
      TextView txvDate = rootView.findViewById(id);
      if (txvDate == null) {
        break missingId;
      }

      id = R.id.txv_items;
      TextView txvItems = rootView.findViewById(id);
      if (txvItems == null) {
        break missingId;
      }

      id = R.id.txv_repeat_order;
      TextView txvRepeatOrder = rootView.findViewById(id);
      if (txvRepeatOrder == null) {
        break missingId;
      }

      id = R.id.txv_rest_name;
      TextView txvRestName = rootView.findViewById(id);
      if (txvRestName == null) {
        break missingId;
      }

      return new UiRecentOrderBinding((LinearLayout) rootView, txvAmount, txvDate, txvItems,
          txvRepeatOrder, txvRestName);
    }
    // For example, with txv_amount, txv_date and txv_items found but txv_repeat_order missing, id
    // is R.id.txv_repeat_order and txv_rest_name is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
