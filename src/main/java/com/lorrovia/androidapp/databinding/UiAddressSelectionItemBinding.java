/*
 * Binds the ui_address_selection_item layout: inflate creates its LinearLayout root, and bind
 * resolves eight child views by id (two LinearLayout containers and six TextViews) into public
 * final fields. Lookups run in a fixed order. The first one that returns null stops the work and
 * raises a NullPointerException carrying that id's resource name, so no partly filled binding is
 * ever returned. getRoot hands back the same root that was bound.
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
 * Holds view references only; each call to bind creates a new instance, even for the same root.
 */
public final class UiAddressSelectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAddAddress;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final TextView manageAddress;

  @NonNull
  public final TextView txvAddressBuilding;

  @NonNull
  public final TextView txvAddressLandmark;

  @NonNull
  public final TextView txvAddressRegion;

  @NonNull
  public final TextView txvAddressTitle;

  @NonNull
  public final TextView txvNotDeliver;

  private UiAddressSelectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAddAddress, @NonNull LinearLayout layoutAddress,
      @NonNull TextView manageAddress, @NonNull TextView txvAddressBuilding,
      @NonNull TextView txvAddressLandmark, @NonNull TextView txvAddressRegion,
      @NonNull TextView txvAddressTitle, @NonNull TextView txvNotDeliver) {
    this.rootView = rootView;
    this.layoutAddAddress = layoutAddAddress;
    this.layoutAddress = layoutAddress;
    this.manageAddress = manageAddress;
    this.txvAddressBuilding = txvAddressBuilding;
    this.txvAddressLandmark = txvAddressLandmark;
    this.txvAddressRegion = txvAddressRegion;
    this.txvAddressTitle = txvAddressTitle;
    this.txvNotDeliver = txvNotDeliver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiAddressSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built detached, with no parent to base
    // its layout params on.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiAddressSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; attaching
    // is done afterward by addView.
    View root = inflater.inflate(R.layout.ui_address_selection_item, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiAddressSelectionItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order decides which id the error names when several are missing: layout_add_address
      // is reported before any later id.
      id = R.id.layout_add_address;
      LinearLayout layoutAddAddress = rootView.findViewById(id);
      if (layoutAddAddress == null) {
        break missingId;
      }

      id = R.id.layout_address;
      LinearLayout layoutAddress = rootView.findViewById(id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.manage_address;
      TextView manageAddress = rootView.findViewById(id);
      if (manageAddress == null) {
        break missingId;
      }

      id = R.id.txv_address_building;
      TextView txvAddressBuilding = rootView.findViewById(id);
      if (txvAddressBuilding == null) {
        break missingId;
      }

      id = R.id.txv_address_landmark;
      TextView txvAddressLandmark = rootView.findViewById(id);
      if (txvAddressLandmark == null) {
        break missingId;
      }

      id = R.id.txv_address_region;
      TextView txvAddressRegion = rootView.findViewById(id);
      if (txvAddressRegion == null) {
        break missingId;
      }

      id = R.id.txv_address_title;
      TextView txvAddressTitle = rootView.findViewById(id);
      if (txvAddressTitle == null) {
        break missingId;
      }

      id = R.id.txv_not_deliver;
      TextView txvNotDeliver = rootView.findViewById(id);
      if (txvNotDeliver == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast still requires the root to be a LinearLayout.
      return new UiAddressSelectionItemBinding((LinearLayout) rootView, layoutAddAddress,
          layoutAddress, manageAddress, txvAddressBuilding, txvAddressLandmark, txvAddressRegion,
          txvAddressTitle, txvNotDeliver);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
