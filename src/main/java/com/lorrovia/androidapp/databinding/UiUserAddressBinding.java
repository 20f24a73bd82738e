/*
 * Gives typed access to a LinearLayout holding three text views for an address and its title.
 * Inflating passes the new root to bind, which looks each child up by ID in a fixed order. bind
 * either builds the holder with all three or throws, naming the first ID not found.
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

/**
 * A view binding for the view defined in the layout file "layout/ui_user_address.xml"
 */
public final class UiUserAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvAddress;

  @NonNull
  public final TextView txvAddress2;

  @NonNull
  public final TextView txvAddressTitle;

  private UiUserAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView txvAddress,
      @NonNull TextView txvAddress2, @NonNull TextView txvAddressTitle) {
    this.rootView = rootView;
    this.txvAddress = txvAddress;
    this.txvAddress2 = txvAddress2;
    this.txvAddressTitle = txvAddressTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiUserAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiUserAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false sizes the root by the parent's layout params while still
    // returning the layout's root. Attaching follows, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_user_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiUserAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's ID, so the
    // message below names it. For example, if txv_address2 is absent, txv_address_title is never
    // searched.
    missingId: {
      id = R.id.txv_address;
      TextView txvAddress = rootView.findViewById(id);
      if (txvAddress == null) {
        break missingId;
      }

      id = R.id.txv_address2;
      TextView txvAddress2 = rootView.findViewById(id);
      if (txvAddress2 == null) {
        break missingId;
      }

      id = R.id.txv_address_title;
      TextView txvAddressTitle = rootView.findViewById(id);
      if (txvAddressTitle == null) {
        break missingId;
      }

      return new UiUserAddressBinding((LinearLayout) rootView, txvAddress, txvAddress2,
          txvAddressTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
