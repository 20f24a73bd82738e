/*
 * Binds the ui_grocery_cart_item_category layout, a CardView root that must contain a TextView
 * with id txv_sub_name. inflate builds the tree and passes the root to bind, which finds that
 * child and builds the binding.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class UiGroceryCartItemCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView txvSubName;

  private UiGroceryCartItemCategoryBinding(@NonNull CardView rootView,
      @NonNull TextView txvSubName) {
    this.rootView = rootView;
    this.txvSubName = txvSubName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiGroceryCartItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiGroceryCartItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterward only when asked. A null parent with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.ui_grocery_cart_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiGroceryCartItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one id is required, so any missing-view failure here names txv_sub_name.
      id = R.id.txv_sub_name;
      TextView txvSubName = rootView.findViewById(id);
      if (txvSubName == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not an androidx CardView.
      return new UiGroceryCartItemCategoryBinding((CardView) rootView, txvSubName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
