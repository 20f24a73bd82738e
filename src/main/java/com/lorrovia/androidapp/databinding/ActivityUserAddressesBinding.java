/*
 * Binds the address-list layout, R.layout.activity_user_addresses, to typed fields for its
 * toolbar, add-address card, back icon, loader and list. inflate builds the view tree and passes
 * its root to bind. bind finds each view by id and either returns an object holding all five or
 * throws naming the first absent one. The fields are final and set only in the private
 * constructor, so every instance comes from bind with no null view.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.card.MaterialCardView;

public final class ActivityUserAddressesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar addressToolbar;

  @NonNull
  public final MaterialCardView cardAddAddress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LoaderLayout loaderLayoutAddresses;

  @NonNull
  public final RecyclerView rcvAddresses;

  private ActivityUserAddressesBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar addressToolbar, @NonNull MaterialCardView cardAddAddress,
      @NonNull ImageView ivBack, @NonNull LoaderLayout loaderLayoutAddresses,
      @NonNull RecyclerView rcvAddresses) {
    this.rootView = rootView;
    this.addressToolbar = addressToolbar;
    this.cardAddAddress = cardAddAddress;
    this.ivBack = ivBack;
    this.loaderLayoutAddresses = loaderLayoutAddresses;
    this.rcvAddresses = rcvAddresses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps root as the inflated view itself, while a
    // non-null parent still supplies layout params. If attachToParent is true and parent is null,
    // the call fails at addView.
    View root = inflater.inflate(R.layout.activity_user_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAddressesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // findViewById searches the root and its descendants. If the back icon is absent, id still
    // holds R.id.iv_back when the block is left, and the list lookup never runs.
    missingId: {
      id = R.id.address_toolbar;
      Toolbar addressToolbar = (Toolbar) rootView.findViewById(id);
      if (addressToolbar == null) {
        break missingId;
      }

      id = R.id.card_add_address;
      MaterialCardView cardAddAddress = (MaterialCardView) rootView.findViewById(id);
      if (cardAddAddress == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.loader_layout_addresses;
      LoaderLayout loaderLayoutAddresses = (LoaderLayout) rootView.findViewById(id);
      if (loaderLayoutAddresses == null) {
        break missingId;
      }

      id = R.id.rcv_addresses;
      RecyclerView rcvAddresses = (RecyclerView) rootView.findViewById(id);
      if (rcvAddresses == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // only after all five lookups pass.
      return new ActivityUserAddressesBinding((LinearLayout) rootView, addressToolbar,
          cardAddAddress, ivBack, loaderLayoutAddresses, rcvAddresses);
    }
    // getResourceName gives the package-qualified name, so a missing card yields a message ending
    // in id/card_add_address rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
