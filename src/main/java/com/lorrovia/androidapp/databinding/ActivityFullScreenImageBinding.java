/*
 * Wraps the views of the activity_full_screen_image layout in typed fields so callers avoid
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up back and item_picker, reuses the root itself as layoutImage, and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.discretescrollview.DiscreteScrollView;

public final class ActivityFullScreenImageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final DiscreteScrollView itemPicker;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final CoordinatorLayout layoutImage;

  private ActivityFullScreenImageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView back, @NonNull DiscreteScrollView itemPicker,
      @NonNull CoordinatorLayout layoutImage) {
    this.rootView = rootView;
    this.back = back;
    this.itemPicker = itemPicker;
    this.layoutImage = layoutImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent while still
    // returning the inflated root, which bind needs; passing true would return parent instead.
    View root = inflater.inflate(R.layout.activity_full_screen_image, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenImageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id, so later
    // lookups are skipped and the message names the first missing view.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.item_picker;
      DiscreteScrollView itemPicker = (DiscreteScrollView) rootView.findViewById(id);
      if (itemPicker == null) {
        break missingId;
      }

      CoordinatorLayout layoutImage = (CoordinatorLayout) rootView;

      return new ActivityFullScreenImageBinding((CoordinatorLayout) rootView, back, itemPicker,
          layoutImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
