/*
 * Binds the activity_gift_card_cart layout, whose root is a LoaderLayout, to typed fields for nine
 * child views plus the root. inflate builds the view tree and passes its root to bind. bind looks
 * up each required id in a fixed order and either returns a fully populated binding or throws
 * NullPointerException naming the first id it could not find. All fields are final, so binding a
 * different view tree needs a new instance.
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

public final class ActivityGiftCardCartBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final MaterialButton btnAddMore;

  @NonNull
  public final LinearLayout layoutCardRemains;

  @NonNull
  public final LinearLayout layoutCheckout;

  /**
   * This field is never looked up by id: bind fills it with the root view, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final LoaderLayout loaderLayout;

  @NonNull
  public final RecyclerView rcvCartItems;

  @NonNull
  public final TextView txvDescription;

  @NonNull
  public final TextView txvTitle;

  @NonNull
  public final TextView txvTotalAmount;

  @NonNull
  public final TextView txvTotalAmountCheckout;

  @NonNull
  public final TextView txvTotalItems;

  private ActivityGiftCardCartBinding(@NonNull LoaderLayout rootView,
      @NonNull MaterialButton btnAddMore, @NonNull LinearLayout layoutCardRemains,
      @NonNull LinearLayout layoutCheckout, @NonNull LoaderLayout loaderLayout,
      @NonNull RecyclerView rcvCartItems, @NonNull TextView txvDescription,
      @NonNull TextView txvTitle, @NonNull TextView txvTotalAmount,
      @NonNull TextView txvTotalAmountCheckout, @NonNull TextView txvTotalItems) {
    this.rootView = rootView;
    this.btnAddMore = btnAddMore;
    this.layoutCardRemains = layoutCardRemains;
    this.layoutCheckout = layoutCheckout;
    this.loaderLayout = loaderLayout;
    this.rcvCartItems = rcvCartItems;
    this.txvDescription = txvDescription;
    this.txvTitle = txvTitle;
    this.txvTotalAmount = txvTotalAmount;
    this.txvTotalAmountCheckout = txvTotalAmountCheckout;
    this.txvTotalItems = txvTotalItems;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftCardCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is left detached from any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCardCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false keeps the returned view as the layout root, which
    // bind expects; true would make the inflater return parent.
    View root = inflater.inflate(R.layout.activity_gift_card_cart, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCardCartBinding bind(@NonNull View rootView) {
    int id;
    // For example, if txv_title is absent, the lookups from btn_add_more through txv_description
    // succeed, id is set to R.id.txv_title, findViewById returns null, and the break jumps
    // straight to the throw. The three later ids are never searched, and the message names
    // txv_title.
    missingId: {
      id = R.id.btn_add_more;
      MaterialButton btnAddMore = (MaterialButton) rootView.findViewById(id);
      if (btnAddMore == null) {
        break missingId;
      }

      id = R.id.layout_card_remains;
      LinearLayout layoutCardRemains = (LinearLayout) rootView.findViewById(id);
      if (layoutCardRemains == null) {
        break missingId;
      }

      id = R.id.layout_checkout;
      LinearLayout layoutCheckout = (LinearLayout) rootView.findViewById(id);
      if (layoutCheckout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another type fails here with
      // ClassCastException instead of the NullPointerException below.
      LoaderLayout loaderLayout = (LoaderLayout) rootView;

      id = R.id.rcv_cart_items;
      RecyclerView rcvCartItems = (RecyclerView) rootView.findViewById(id);
      if (rcvCartItems == null) {
        break missingId;
      }

      id = R.id.txv_description;
      TextView txvDescription = (TextView) rootView.findViewById(id);
      if (txvDescription == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = (TextView) rootView.findViewById(id);
      if (txvTitle == null) {
        break missingId;
      }

      id = R.id.txv_total_amount;
      TextView txvTotalAmount = (TextView) rootView.findViewById(id);
      if (txvTotalAmount == null) {
        break missingId;
      }

      id = R.id.txv_total_amount_checkout;
      TextView txvTotalAmountCheckout = (TextView) rootView.findViewById(id);
      if (txvTotalAmountCheckout == null) {
        break missingId;
      }

      id = R.id.txv_total_items;
      TextView txvTotalItems = (TextView) rootView.findViewById(id);
      if (txvTotalItems == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView, which backs getRoot, and once as the public
      // loaderLayout field.
      return new ActivityGiftCardCartBinding((LoaderLayout) rootView, btnAddMore, layoutCardRemains,
          layoutCheckout, loaderLayout, rcvCartItems, txvDescription, txvTitle, txvTotalAmount,
          txvTotalAmountCheckout, txvTotalItems);
    }
    // getResourceName gives the full form, e.g. "com.lorrovia.androidapp:id/txv_title", which
    // ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
