/*
 * Wraps an inflated ui_choice_item_list tree whose root is a LinearLayout, holding a RecyclerView,
 * three TextViews and the root again as llMenu. inflate builds the tree and passes it to bind.
 * bind finds the children by id and builds the binding only when all are present; otherwise it
 * throws with the first missing id.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class UiChoiceItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * RecyclerView inside the layout, which this binding only holds, setting no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView itemRecycler;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TextView txvChoiceMandatory;

  @NonNull
  public final TextView txvChoiceMultiple;

  @NonNull
  public final TextView txvChoiceTitle;

  private UiChoiceItemListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemRecycler, @NonNull LinearLayout llMenu,
      @NonNull TextView txvChoiceMandatory, @NonNull TextView txvChoiceMultiple,
      @NonNull TextView txvChoiceTitle) {
    this.rootView = rootView;
    this.itemRecycler = itemRecycler;
    this.llMenu = llMenu;
    this.txvChoiceMandatory = txvChoiceMandatory;
    this.txvChoiceMultiple = txvChoiceMultiple;
    this.txvChoiceTitle = txvChoiceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiChoiceItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiChoiceItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and it must be non-null if attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.ui_choice_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiChoiceItemListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.item_recycler;
      RecyclerView itemRecycler = rootView.findViewById(id);
      if (itemRecycler == null) {
        break missingId;
      }

      // llMenu is the root cast, placed between lookups. A non-LinearLayout root throws
      // ClassCastException here only after item_recycler was found, and before the three TextViews
      // are checked.
      LinearLayout llMenu = (LinearLayout) rootView;

      // The three TextView lookups follow. With txv_choice_mandatory and txv_choice_title both
      // absent, only txv_choice_mandatory is named.
      id = R.id.txv_choice_mandatory;
      TextView txvChoiceMandatory = rootView.findViewById(id);
      if (txvChoiceMandatory == null) {
        break missingId;
      }

      id = R.id.txv_choice_multiple;
      TextView txvChoiceMultiple = rootView.findViewById(id);
      if (txvChoiceMultiple == null) {
        break missingId;
      }

      id = R.id.txv_choice_title;
      TextView txvChoiceTitle = rootView.findViewById(id);
      if (txvChoiceTitle == null) {
        break missingId;
      }

      return new UiChoiceItemListBinding((LinearLayout) rootView, itemRecycler, llMenu,
          txvChoiceMandatory, txvChoiceMultiple, txvChoiceTitle);
    }
    // Reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
