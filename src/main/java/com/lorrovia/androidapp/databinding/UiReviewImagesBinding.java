/*
 * Binds the ui_review_images layout, a LinearLayout holding one SimpleDraweeView, so a caller gets
 * the image view without a lookup; inflate builds the tree and bind resolves the child.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class UiReviewImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imgReview;

  private UiReviewImagesBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView imgReview) {
    this.rootView = rootView;
    this.imgReview = imgReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiReviewImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiReviewImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root, not parent; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.ui_review_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiReviewImagesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // With a single lookup the labeled block has one exit: a null img_review breaks straight to
    // the throw.
    missingId: {
      id = R.id.img_review;
      SimpleDraweeView imgReview = rootView.findViewById(id);
      if (imgReview == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a LinearLayout.
      return new UiReviewImagesBinding((LinearLayout) rootView, imgReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
