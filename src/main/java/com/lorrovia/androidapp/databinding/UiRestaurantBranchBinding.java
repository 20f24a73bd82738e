/*
 * Wraps the ui_restaurant_branch layout: a LinearLayout root holding one required TextView,
 * txv_branch_name. Inflation always ends in bind, and bind throws a NullPointerException naming
 * the id if that text view is absent.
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

public final class UiRestaurantBranchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvBranchName;

  private UiRestaurantBranchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txvBranchName) {
    this.rootView = rootView;
    this.txvBranchName = txvBranchName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRestaurantBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRestaurantBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the root, not the parent, reaches bind; the explicit addView below
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_restaurant_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRestaurantBranchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txv_branch_name;
      TextView txvBranchName = rootView.findViewById(id);
      if (txvBranchName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new UiRestaurantBranchBinding((LinearLayout) rootView, txvBranchName);
    }
    // Only reached when the single lookup fails, so the name is always the resource name of
    // txv_branch_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
