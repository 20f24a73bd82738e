/*
 * Binds the activity_charity_home layout: a LoaderLayout root holding the charity list, a cart
 * footer with a price label and checkout button, and an included cart section. bind resolves each
 * child by ID in order and throws a NullPointerException naming the first missing one. The
 * included section's view is passed to UiNavCartBinding.bind, and only the binding it returns is
 * kept. Both inflate paths end in bind, so every instance has passed these checks.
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
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.button.MaterialButton;

public final class ActivityCharityHomeBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final MaterialButton btnCheckout;

  @NonNull
  public final LinearLayout llCartFooter;

  /**
   * Alias of the root, assigned by casting rather than by lookup.
   */
  @NonNull
  public final LoaderLayout llCharity;

  @NonNull
  public final RecyclerView rcvCharity;

  @NonNull
  public final TextView txvCartPrice;

  @NonNull
  public final UiNavCartBinding uiCart;

  private ActivityCharityHomeBinding(@NonNull LoaderLayout rootView,
      @NonNull MaterialButton btnCheckout, @NonNull LinearLayout llCartFooter,
      @NonNull LoaderLayout llCharity, @NonNull RecyclerView rcvCharity,
      @NonNull TextView txvCartPrice, @NonNull UiNavCartBinding uiCart) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.llCartFooter = llCartFooter;
    this.llCharity = llCharity;
    this.rcvCharity = rcvCharity;
    this.txvCartPrice = txvCartPrice;
    this.uiCart = uiCart;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCharityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCharityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is always passed so the root gets layout params from it even when not attached.
    // Attaching happens only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_charity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCharityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_checkout;
      MaterialButton btnCheckout = rootView.findViewById(R.id.btn_checkout);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.ll_cart_footer;
      LinearLayout llCartFooter = rootView.findViewById(R.id.ll_cart_footer);
      if (llCartFooter == null) {
        break missingId;
      }

      // A cast, not a lookup: llCharity is the root itself, so it never triggers the missing-ID
      // path.
      LoaderLayout llCharity = (LoaderLayout) rootView;

      id = R.id.rcv_charity;
      RecyclerView rcvCharity = rootView.findViewById(R.id.rcv_charity);
      if (rcvCharity == null) {
        break missingId;
      }

      id = R.id.txv_cart_price;
      TextView txvCartPrice = rootView.findViewById(R.id.txv_cart_price);
      if (txvCartPrice == null) {
        break missingId;
      }

      id = R.id.ui_cart;
      // Only the container of the included section is checked here. Any exception thrown inside
      // UiNavCartBinding.bind propagates from that call and does not go through this method's
      // error path.
      View uiCart = rootView.findViewById(R.id.ui_cart);
      if (uiCart == null) {
        break missingId;
      }
      UiNavCartBinding binduiCart = UiNavCartBinding.bind(uiCart);

      return new ActivityCharityHomeBinding((LoaderLayout) rootView, btnCheckout, llCartFooter,
          llCharity, rcvCharity, txvCartPrice, binduiCart);
    }
    // id holds the last ID tried, which is the missing one, for example R.id.rcv_charity when the
    // list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
