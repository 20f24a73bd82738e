/*
 * Binds the activity_grocery_list_cart layout, whose LoaderLayout root holds a RecyclerView. bind
 * casts the root, looks up rcv_grocery_cart_list and builds the binding, or throws naming that id
 * when it is absent.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class ActivityGroceryListCartBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  /**
   * Same instance as rootView, set by casting the root rather than by lookup.
   */
  @NonNull
  public final LoaderLayout loaderLayoutGroceryCartList;

  @NonNull
  public final RecyclerView rcvGroceryCartList;

  private ActivityGroceryListCartBinding(@NonNull LoaderLayout rootView,
      @NonNull LoaderLayout loaderLayoutGroceryCartList,
      @NonNull RecyclerView rcvGroceryCartList) {
    this.rootView = rootView;
    this.loaderLayoutGroceryCartList = loaderLayoutGroceryCartList;
    this.rcvGroceryCartList = rcvGroceryCartList;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroceryListCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroceryListCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_grocery_list_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroceryListCartBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Only one lookup can fail here, so a failure message always names rcv_grocery_cart_list. A
    // root that is not a LoaderLayout fails earlier, at the cast, with ClassCastException.
    missingId: {
      LoaderLayout loaderLayoutGroceryCartList = (LoaderLayout) rootView;

      id = R.id.rcv_grocery_cart_list;
      RecyclerView rcvGroceryCartList = rootView.findViewById(id);
      if (rcvGroceryCartList == null) {
        break missingId;
      }

      return new ActivityGroceryListCartBinding((LoaderLayout) rootView,
          loaderLayoutGroceryCartList, rcvGroceryCartList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
