/*
 * Binds a FrameLayout root to its banner ImageView and its shimmer layout. Only the three-argument
 * inflate exists, so callers always state the parent and whether to attach. bind then finds both
 * views by id, or throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorrovia.androidapp.R;

/**
 * A banner image with the shimmer placeholder that stands in for it while loading.
 */
public final class ShimmerBinding {
  /**
   * bind casts the root to FrameLayout, so R.layout.shimmer must have a FrameLayout root, or bind
   * throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private ShimmerBinding(@NonNull FrameLayout rootView, @NonNull ImageView primaryImage,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.primaryImage = primaryImage;
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and attached below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerBinding bind(@NonNull View rootView) {
    int id;
    // primary_image is checked before shimmer_layout, so when both are missing the message names
    // primary_image.
    missingId: {
      id = R.id.primary_image;
      ImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new ShimmerBinding((FrameLayout) rootView, primaryImage, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
