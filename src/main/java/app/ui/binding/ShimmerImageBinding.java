/*
 * Binds the shimmerimage layout, a ConstraintLayout root holding two ShapeableImageViews and a
 * ShimmerFrameLayout. inflate builds the hierarchy and passes it to bind, which resolves the three
 * children in order and either throws naming the first missing ID or returns a binding whose
 * fields are all set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrovia.androidapp.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

// Typed binding wrapper that exposes ShapeableImageView and ShimmerFrameLayout views.
public final class ShimmerImageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView firstImage;

  @NonNull
  public final ShapeableImageView secondImage;

  /**
   * Looked up by ID like the images, so bind does not check whether the images are nested inside
   * it.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private ShimmerImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView firstImage, @NonNull ShapeableImageView secondImage,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params while returning the layout root
    // itself for bind.
    View root = inflater.inflate(R.layout.shimmerimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerImageBinding bind(@NonNull View rootView) {
    // Missing children are treated as a fatal inflation contract violation.
    int id;
    // Each failed lookup breaks out to the shared throw, carrying its ID in id for the message.
    missingId: {
      // firstImage is checked before secondImage, so if both are missing the message names
      // R.id.firstImage.
      id = R.id.firstImage;
      // A view under this ID that is not a ShapeableImageView raises ClassCastException instead of
      // the missing-view error.
      ShapeableImageView firstImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ShapeableImageView secondImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ShimmerImageBinding((ConstraintLayout) rootView, firstImage, secondImage,
          shimmerLayout);
    }
    // getResourceName expands the failed ID to its package:id/name form for the message, for
    // example ending in id/shimmerLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
