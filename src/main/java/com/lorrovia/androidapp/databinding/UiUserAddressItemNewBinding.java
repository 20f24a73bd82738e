/*
 * Gives typed access to an address card: a MaterialCardView root with an option image and four
 * text views. Inflating hands the new root to bind, which finds the five children by ID in a fixed
 * order and wraps them with the root, or throws on the first one missing. getRoot then returns the
 * card.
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

/**
 * A view binding for the view defined in the layout file "layout/ui_user_address_item_new.xml"
 */
public final class UiUserAddressItemNewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgOption;

  @NonNull
  public final TextView txvAddress;

  @NonNull
  public final TextView txvDefault;

  @NonNull
  public final TextView txvLocation;

  @NonNull
  public final TextView txvTitle;

  private UiUserAddressItemNewBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imgOption, @NonNull TextView txvAddress, @NonNull TextView txvDefault,
      @NonNull TextView txvLocation, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.imgOption = imgOption;
    this.txvAddress = txvAddress;
    this.txvDefault = txvDefault;
    this.txvLocation = txvLocation;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiUserAddressItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiUserAddressItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching, so the result is the card itself.
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.ui_user_address_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiUserAddressItemNewBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the failed lookup's ID. For example, with txv_default absent,
    // txv_location and txv_title are never looked up and the message names txv_default.
    missingId: {
      id = R.id.img_option;
      ImageView imgOption = rootView.findViewById(id);
      if (imgOption == null) {
        break missingId;
      }

      id = R.id.txv_address;
      TextView txvAddress = rootView.findViewById(id);
      if (txvAddress == null) {
        break missingId;
      }

      id = R.id.txv_default;
      TextView txvDefault = rootView.findViewById(id);
      if (txvDefault == null) {
        break missingId;
      }

      id = R.id.txv_location;
      TextView txvLocation = rootView.findViewById(id);
      if (txvLocation == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = rootView.findViewById(id);
      if (txvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a MaterialCardView, or ClassCastException is
      // thrown.
      return new UiUserAddressItemNewBinding((MaterialCardView) rootView, imgOption, txvAddress,
          txvDefault, txvLocation, txvTitle);
    }
    // Resolves the numeric ID to its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
