/*
 * Binds the activity_image_selection layout, whose LinearLayout root holds a button and two
 * RecyclerViews found by id. Callers inflate through either overload or pass an existing tree to
 * bind. bind looks the three views up in order and either builds the holder or throws, naming the
 * first missing id.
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
import com.google.android.material.button.MaterialButton;

public final class ActivityImageSelectionBinding implements ViewBinding {
  /**
   * Root view typed as LinearLayout; the cast at the end of bind enforces that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton done;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView selectedRecyclerView;

  private ActivityImageSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton done, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView selectedRecyclerView) {
    this.rootView = rootView;
    this.done = done;
    this.recyclerView = recyclerView;
    this.selectedRecyclerView = selectedRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout root; a non-null parent still supplies its
    // layout params, and attachToParent true requires one.
    View root = inflater.inflate(R.layout.activity_image_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The LinearLayout cast happens only after all three lookups pass, so a missing view is reported
   * before a wrong root type would throw ClassCastException.
   */
  @NonNull
  public static ActivityImageSelectionBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.done;
      MaterialButton done = rootView.findViewById(R.id.done);
      if (done == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selected_recycler_view;
      RecyclerView selectedRecyclerView = rootView.findViewById(R.id.selected_recycler_view);
      if (selectedRecyclerView == null) {
        break missingId;
      }

      return new ActivityImageSelectionBinding((LinearLayout) rootView, done, recyclerView,
          selectedRecyclerView);
    }
    // id holds the failed lookup's id; for example, it is R.id.selected_recycler_view when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
