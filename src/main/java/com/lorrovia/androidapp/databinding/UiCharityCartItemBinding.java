/*
 * Wraps an inflated ui_charity_cart_item tree whose root is a LinearLayout and which holds three
 * required TextViews. inflate builds the tree and passes it to bind. bind looks each TextView up
 * by id, and only when all three exist does the private constructor store them, so the public
 * fields are never null.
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

public final class UiCharityCartItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvItemName;

  @NonNull
  public final TextView txvItemQuantity;

  @NonNull
  public final TextView txvItemTotalPrice;

  private UiCharityCartItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txvItemName,
      @NonNull TextView txvItemQuantity, @NonNull TextView txvItemTotalPrice) {
    this.rootView = rootView;
    this.txvItemName = txvItemName;
    this.txvItemQuantity = txvItemQuantity;
    this.txvItemTotalPrice = txvItemTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCharityCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCharityCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ui_charity_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCharityCartItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      // Order matters only for the message: with txv_item_name and txv_item_total_price both
      // missing, the first is the one reported.
      id = R.id.txv_item_name;
      TextView txvItemName = rootView.findViewById(id);
      if (txvItemName == null) {
        break missingId;
      }

      id = R.id.txv_item_quantity;
      TextView txvItemQuantity = rootView.findViewById(id);
      if (txvItemQuantity == null) {
        break missingId;
      }

      id = R.id.txv_item_total_price;
      TextView txvItemTotalPrice = rootView.findViewById(id);
      if (txvItemTotalPrice == null) {
        break missingId;
      }

      return new UiCharityCartItemBinding((LinearLayout) rootView, txvItemName, txvItemQuantity,
          txvItemTotalPrice);
    }
    // Reached only through a break, so id names the view not found, and getResourceName turns it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
