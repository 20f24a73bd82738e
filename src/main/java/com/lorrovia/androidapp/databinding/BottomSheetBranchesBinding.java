/*
 * Binds the branches bottom sheet layout, R.layout.bottom_sheet_branches, to typed fields for its
 * list and shadow view, with the LinearLayout root also exposed as bottomSheet. bind finds the two
 * child views by id and throws on the first absent one, naming it by resource name.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class BottomSheetBranchesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final RecyclerView rcvBranches;

  @NonNull
  public final View shadow;

  private BottomSheetBranchesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull RecyclerView rcvBranches, @NonNull View shadow) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.rcvBranches = rcvBranches;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBranchesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBranchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_branches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBranchesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // bottomSheet is the root itself, taken with no lookup before id is first assigned. Every
      // break follows an assignment, so the error line always has an id. A root of another type
      // throws ClassCastException here, before any id is checked.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.rcv_branches;
      RecyclerView rcvBranches = (RecyclerView) rootView.findViewById(id);
      if (rcvBranches == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      // bottomSheet and getRoot() return the same LinearLayout.
      return new BottomSheetBranchesBinding((LinearLayout) rootView, bottomSheet, rcvBranches,
          shadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
