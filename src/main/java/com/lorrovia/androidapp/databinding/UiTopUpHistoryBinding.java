/*
 * Binds the top-up history row, whose root is a MaterialCardView from Material Components
 * containing a product image and five text fields. Either inflate overload inflates the layout and
 * routes its root through bind. bind resolves the six children in a fixed order and throws
 * NullPointerException with the resource name of the first one not found, so a returned binding
 * has every field set.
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

public final class UiTopUpHistoryBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, so getRoot gives callers card-specific methods without a cast.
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
  public final TextView txvTransactionTime;

  private UiTopUpHistoryBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imgProduct,
      @NonNull TextView txvCodeQuantity, @NonNull TextView txvProductName,
      @NonNull TextView txvRestaurantName, @NonNull TextView txvTotalAmount,
      @NonNull TextView txvTransactionTime) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.txvCodeQuantity = txvCodeQuantity;
    this.txvProductName = txvProductName;
    this.txvRestaurantName = txvRestaurantName;
    this.txvTotalAmount = txvTotalAmount;
    this.txvTransactionTime = txvTransactionTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiTopUpHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the returned root has no parent LayoutParams until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiTopUpHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the card as the returned view; attaching afterwards
    // preserves that. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.ui_top_up_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiTopUpHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a break exits with id naming the missing view. If both
    // txv_product_name and txv_total_amount are absent, txv_product_name is reported, because it
    // comes first.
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

      id = R.id.txv_transaction_time;
      TextView txvTransactionTime = rootView.findViewById(id);
      if (txvTransactionTime == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded. The cast throws ClassCastException if the
      // layout's top element is not a MaterialCardView.
      return new UiTopUpHistoryBinding((MaterialCardView) rootView, imgProduct, txvCodeQuantity,
          txvProductName, txvRestaurantName, txvTotalAmount, txvTransactionTime);
    }
    // The numeric id becomes its resource name for the message; an id these resources do not know
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
