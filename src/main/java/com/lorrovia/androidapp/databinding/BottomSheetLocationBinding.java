/*
 * Turns the location bottom sheet layout into an object with one typed field per required child
 * view. Both inflate overloads end in bind, which looks up every child by id in a fixed order and
 * passes them all to the private constructor. A caller keeps the returned instance and reads its
 * public final fields, which never change afterwards. If any child is absent, bind throws before
 * an instance exists, so a held instance always has every field filled.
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

/**
 * The root is private and reached only through getRoot, which narrows the ViewBinding return type
 * to LinearLayout.
 */
public final class BottomSheetLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLocateMe;

  @NonNull
  public final LoaderLayout loaderLocation;

  @NonNull
  public final RecyclerView rcvCity;

  @NonNull
  public final RecyclerView rcvRecentLocation;

  @NonNull
  public final RecyclerView rcvSavedAddress;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView txvRecentLocation;

  @NonNull
  public final TextView txvSavedAddress;

  /**
   * Its only caller is bind, which calls it after every lookup has returned a non-null view.
   */
  private BottomSheetLocationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnLocateMe, @NonNull LoaderLayout loaderLocation,
      @NonNull RecyclerView rcvCity, @NonNull RecyclerView rcvRecentLocation,
      @NonNull RecyclerView rcvSavedAddress, @NonNull View shadow,
      @NonNull TextView txvRecentLocation, @NonNull TextView txvSavedAddress) {
    this.rootView = rootView;
    this.btnLocateMe = btnLocateMe;
    this.loaderLocation = loaderLocation;
    this.rcvCity = rcvCity;
    this.rcvRecentLocation = rcvRecentLocation;
    this.rcvSavedAddress = rcvSavedAddress;
    this.shadow = shadow;
    this.txvRecentLocation = txvRecentLocation;
    this.txvSavedAddress = txvSavedAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout width and height attributes are not turned into params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflation never attaches; the parent, when given,
    // only shapes the root's layout params. Attaching is done by the explicit addView below, so a
    // non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLocationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.btn_locate_me;
      MaterialButton btnLocateMe = rootView.findViewById(id);
      if (btnLocateMe == null) {
        break missingId;
      }

      id = R.id.loader_location;
      LoaderLayout loaderLocation = rootView.findViewById(id);
      if (loaderLocation == null) {
        break missingId;
      }

      id = R.id.rcv_city;
      RecyclerView rcvCity = rootView.findViewById(id);
      if (rcvCity == null) {
        break missingId;
      }

      id = R.id.rcv_recent_location;
      RecyclerView rcvRecentLocation = rootView.findViewById(id);
      if (rcvRecentLocation == null) {
        break missingId;
      }

      id = R.id.rcv_saved_address;
      RecyclerView rcvSavedAddress = rootView.findViewById(id);
      if (rcvSavedAddress == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.txv_recent_location;
      TextView txvRecentLocation = rootView.findViewById(id);
      if (txvRecentLocation == null) {
        break missingId;
      }

      id = R.id.txv_saved_address;
      TextView txvSavedAddress = rootView.findViewById(id);
      if (txvSavedAddress == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups pass; a layout whose root is not a LinearLayout
      // fails here with ClassCastException instead of the missing-view exception.
      return new BottomSheetLocationBinding((LinearLayout) rootView, btnLocateMe, loaderLocation,
          rcvCity, rcvRecentLocation, rcvSavedAddress, shadow, txvRecentLocation, txvSavedAddress);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
