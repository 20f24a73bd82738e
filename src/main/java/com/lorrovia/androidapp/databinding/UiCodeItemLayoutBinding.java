/*
 * Binds the ui_code_item_layout layout: a CardView root with a MaterialButton, two inner
 * LinearLayouts and four TextViews. Both inflate overloads inflate without attaching and pass the
 * root to bind. bind searches for each id in a fixed order and builds the binding only when all
 * seven are found. A null lookup ends the search and is reported as a NullPointerException naming
 * that id, so no instance ever holds a null view.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.google.android.material.button.MaterialButton;

public final class UiCodeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as MaterialButton, so the view with id btn_buy must be of that class. A different button
   * class there makes bind throw ClassCastException when findViewById's result is assigned.
   */
  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final LinearLayout layoutRestaurant;

  @NonNull
  public final LinearLayout layoutSquare;

  @NonNull
  public final TextView txvCodeName;

  @NonNull
  public final TextView txvSaveText;

  @NonNull
  public final TextView txvTerms;

  @NonNull
  public final TextView txvTitle;

  private UiCodeItemLayoutBinding(@NonNull CardView rootView, @NonNull MaterialButton btnBuy,
      @NonNull LinearLayout layoutRestaurant, @NonNull LinearLayout layoutSquare,
      @NonNull TextView txvCodeName, @NonNull TextView txvSaveText, @NonNull TextView txvTerms,
      @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.layoutRestaurant = layoutRestaurant;
    this.layoutSquare = layoutSquare;
    this.txvCodeName = txvCodeName;
    this.txvSaveText = txvSaveText;
    this.txvTerms = txvTerms;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCodeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without any parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCodeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts to CardView,
    // not the parent. The manual addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ui_code_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCodeItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing view.
    int id;
    missingId: {
      // Lookups run btn_buy, layout_restaurant, layout_square, then the four text views. With
      // layout_square and txv_title both missing, the message names layout_square.
      id = R.id.btn_buy;
      MaterialButton btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.layout_restaurant;
      LinearLayout layoutRestaurant = rootView.findViewById(id);
      if (layoutRestaurant == null) {
        break missingId;
      }

      id = R.id.layout_square;
      LinearLayout layoutSquare = rootView.findViewById(id);
      if (layoutSquare == null) {
        break missingId;
      }

      id = R.id.txv_code_name;
      TextView txvCodeName = rootView.findViewById(id);
      if (txvCodeName == null) {
        break missingId;
      }

      id = R.id.txv_save_text;
      TextView txvSaveText = rootView.findViewById(id);
      if (txvSaveText == null) {
        break missingId;
      }

      id = R.id.txv_terms;
      TextView txvTerms = rootView.findViewById(id);
      if (txvTerms == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = rootView.findViewById(id);
      if (txvTitle == null) {
        break missingId;
      }

      // The root must be a CardView. Otherwise this cast throws ClassCastException even though
      // every child was found.
      return new UiCodeItemLayoutBinding((CardView) rootView, btnBuy, layoutRestaurant,
          layoutSquare, txvCodeName, txvSaveText, txvTerms, txvTitle);
    }
    // Only reachable through a break. id then holds the first id whose lookup failed, turned into
    // a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
