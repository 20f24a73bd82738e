/*
 * Binds the image_list layout, a RelativeLayout root holding a CheckBox with ID circle and an
 * ImageView with ID image. inflate creates the tree and passes it to bind. bind checks circle
 * before image and throws a NullPointerException naming whichever is missing first.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class ImageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CheckBox, so a view with ID circle of another class makes bind throw
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CheckBox circle;

  @NonNull
  public final ImageView image;

  private ImageListBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox circle,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.circle = circle;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.circle;
      CheckBox circle = rootView.findViewById(id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Both children were found; the root must be a RelativeLayout for this cast to succeed.
      return new ImageListBinding((RelativeLayout) rootView, circle, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
