/*
 * Wraps an existing ConstraintLayout-rooted view tree and exposes four of its ImageView children
 * as typed fields. Unlike the other binding classes here, it has no inflate method, so the tree
 * must already exist and be passed to bind. bind looks up the four images in order and stops at
 * the first one missing, throwing with that view's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.lorrovia.androidapp.R;

public final class ImagePairBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final ImageView iconImage;

  private ImagePairBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView checkMark, @NonNull ImageView iconImage) {
    this.root = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.checkMark = checkMark;
    this.iconImage = iconImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImagePairBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The first two lookups use raw id numbers and the last two use named R.id constants. All
      // four go through the same null check and break.
      id = 2131362393;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131362473;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.check_mark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException once all four
      // images have been found.
      return new ImagePairBinding((ConstraintLayout) rootView, firstImage, secondImage, checkMark, iconImage);
    }
    // Only the first absent image in lookup order is named, because the break leaves the block as
    // soon as one lookup returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
