/*
 * Holds typed references into the ui_codes_price layout: a LinearLayout root and three TextViews,
 * txvCodeCodes, txvCodePrice and txvCodeValidity. Both inflate overloads build the tree and
 * delegate to bind, so both paths share the same checks. bind fails fast with a
 * NullPointerException that names the first absent child.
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

public final class UiCodesPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These fields are final and set once in the private constructor, so a binding can only come
   * from bind, which ensures that none of them is null.
   */
  @NonNull
  public final TextView txvCodeCodes;

  @NonNull
  public final TextView txvCodePrice;

  @NonNull
  public final TextView txvCodeValidity;

  private UiCodesPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView txvCodeCodes,
      @NonNull TextView txvCodePrice, @NonNull TextView txvCodeValidity) {
    this.rootView = rootView;
    this.txvCodeCodes = txvCodeCodes;
    this.txvCodePrice = txvCodePrice;
    this.txvCodeValidity = txvCodeValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCodesPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form is inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCodesPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_codes_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCodesPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txv_code_codes;
      TextView txvCodeCodes = rootView.findViewById(id);
      if (txvCodeCodes == null) {
        break missingId;
      }

      // Only the first missing id stays in id: once the break fires, later lookups are skipped. A
      // layout that lacks all three children therefore reports txv_code_codes.
      id = R.id.txv_code_price;
      TextView txvCodePrice = rootView.findViewById(id);
      if (txvCodePrice == null) {
        break missingId;
      }

      id = R.id.txv_code_validity;
      TextView txvCodeValidity = rootView.findViewById(id);
      if (txvCodeValidity == null) {
        break missingId;
      }

      return new UiCodesPriceBinding((LinearLayout) rootView, txvCodeCodes, txvCodePrice,
          txvCodeValidity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
