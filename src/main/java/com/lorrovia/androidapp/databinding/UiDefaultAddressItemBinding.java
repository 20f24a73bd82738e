/*
 * Binds the ui_default_address_item layout: a LinearLayout with a RadioButton and the TextViews
 * txvAddress and txvAddressType. inflate creates the tree and hands it to bind. bind resolves the
 * three required children in order and either builds the binding or throws, naming the first id it
 * could not find.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class UiDefaultAddressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a RadioButton, so the view with id rgb_selected_default must be one, or bind fails on
   * the cast rather than with the missing-view message.
   */
  @NonNull
  public final RadioButton rgbSelectedDefault;

  @NonNull
  public final TextView txvAddress;

  @NonNull
  public final TextView txvAddressType;

  private UiDefaultAddressItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rgbSelectedDefault, @NonNull TextView txvAddress,
      @NonNull TextView txvAddressType) {
    this.rootView = rootView;
    this.rgbSelectedDefault = rgbSelectedDefault;
    this.txvAddress = txvAddress;
    this.txvAddressType = txvAddressType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDefaultAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height attributes are not turned into
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDefaultAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_default_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDefaultAddressItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rgb_selected_default;
      RadioButton rgbSelectedDefault = rootView.findViewById(id);
      if (rgbSelectedDefault == null) {
        break missingId;
      }

      id = R.id.txv_address;
      TextView txvAddress = rootView.findViewById(id);
      if (txvAddress == null) {
        break missingId;
      }

      id = R.id.txv_address_type;
      TextView txvAddressType = rootView.findViewById(id);
      if (txvAddressType == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, where two TextViews sit side by side;
      // swapping txvAddress and txvAddressType would still compile.
      return new UiDefaultAddressItemBinding((LinearLayout) rootView, rgbSelectedDefault,
          txvAddress, txvAddressType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
