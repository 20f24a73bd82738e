/*
 * Binds the ui_recycler_view layout, a LinearLayout root holding one GravitySnapRecyclerView
 * exposed as itemRecycler. The inflate overloads inflate that layout and delegate to bind. bind
 * checks for item_recycler and throws a NullPointerException naming it if it is absent.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView;

public final class UiRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as GravitySnapRecyclerView, so the generic result of findViewById is assigned through an
   * implicit cast. If the view with this id were a different View type, that cast would throw
   * ClassCastException.
   */
  @NonNull
  public final GravitySnapRecyclerView itemRecycler;

  private UiRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull GravitySnapRecyclerView itemRecycler) {
    this.rootView = rootView;
    this.itemRecycler = itemRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRecyclerViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.item_recycler;
      // The id item_recycler is also looked up by UiRecyclerInsideCardViewBinding, so the search
      // here is scoped to this rootView's subtree only.
      GravitySnapRecyclerView itemRecycler = rootView.findViewById(id);
      if (itemRecycler == null) {
        break missingId;
      }

      return new UiRecyclerViewBinding((LinearLayout) rootView, itemRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
