/*
 * Wraps the card view inflated from ui_code_order_layout and keeps direct references to its
 * product image and six text views, so callers can fill an order row without repeated lookups.
 * Both inflate overloads build the view tree and hand it to bind. bind looks up each child by ID
 * and builds the immutable holder, and it can also be called on a tree inflated elsewhere. A
 * holder exists only when every child was found, so none of its public fields is ever null.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.google.android.material.card.MaterialCardView;

public final class UiCodeOrderLayoutBinding implements ViewBinding {
  /**
   * The top-level card; getRoot returns it so the holder meets the ViewBinding contract.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView txvCodeQuantity;

  @NonNull
  public final TextView txvProductName;

  @NonNull
  public final TextView txvRestaurantName;

  @NonNull
  public final TextView txvTotalAmount;

  @NonNull
  public final TextView txvTransactionNumber;

  @NonNull
  public final TextView txvTransactionTime;

  /**
   * Private, so instances come only from bind after all seven lookups have succeeded.
   */
  private UiCodeOrderLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imgProduct, @NonNull TextView txvCodeQuantity,
      @NonNull TextView txvProductName, @NonNull TextView txvRestaurantName,
      @NonNull TextView txvTotalAmount, @NonNull TextView txvTransactionNumber,
      @NonNull TextView txvTransactionTime) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.txvCodeQuantity = txvCodeQuantity;
    this.txvProductName = txvProductName;
    this.txvRestaurantName = txvRestaurantName;
    this.txvTotalAmount = txvTotalAmount;
    this.txvTransactionNumber = txvTransactionNumber;
    this.txvTransactionTime = txvTransactionTime;
  }

  @NonNull
  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCodeOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCodeOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand, because LayoutInflater.inflate with
    // attach true returns the parent instead of the inflated card, and bind must receive the card
    // as its root.
    View root = inflater.inflate(R.layout.ui_code_order_layout, parent, false);
    // attachToParent true needs a non-null parent; when it is false, the parent is used only for
    // layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCodeOrderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor. id always holds the ID
    // last tried, so the error names the first missing child: if txv_product_name is absent, that
    // name is reported even when later views are also absent.
    missingId: {
      id = R.id.img_product;
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.txv_code_quantity;
      TextView txvCodeQuantity = rootView.findViewById(id);
      if (txvCodeQuantity == null) {
        break missingId;
      }

      id = R.id.txv_product_name;
      TextView txvProductName = rootView.findViewById(id);
      if (txvProductName == null) {
        break missingId;
      }

      id = R.id.txv_restaurant_name;
      TextView txvRestaurantName = rootView.findViewById(id);
      if (txvRestaurantName == null) {
        break missingId;
      }

      id = R.id.txv_total_amount;
      TextView txvTotalAmount = rootView.findViewById(id);
      if (txvTotalAmount == null) {
        break missingId;
      }

      id = R.id.txv_transaction_number;
      TextView txvTransactionNumber = rootView.findViewById(id);
      if (txvTransactionNumber == null) {
        break missingId;
      }

      id = R.id.txv_transaction_time;
      TextView txvTransactionTime = rootView.findViewById(id);
      if (txvTransactionTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a MaterialCardView; any other root type throws
      // ClassCastException here.
      return new UiCodeOrderLayoutBinding((MaterialCardView) rootView, imgProduct, txvCodeQuantity,
          txvProductName, txvRestaurantName, txvTotalAmount, txvTransactionNumber,
          txvTransactionTime);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
