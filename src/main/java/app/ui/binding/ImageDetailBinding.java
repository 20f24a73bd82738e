/*
 * Binds a ConstraintLayout layout that combines an image, a LoaderLayout, a NestedScrollView, a
 * RecyclerView, two text views and a divider. inflate creates the tree and bind resolves the seven
 * children by id in a fixed order. The object is built only when none is missing; otherwise a
 * NullPointerException names the first absent view. Here the LoaderLayout is an ordinary child,
 * not the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.core.LoaderLayout;

public final class ImageDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView photoImage;

  /**
   * Found by id as a child; unlike LoaderRecyclerBinding, the root here is a ConstraintLayout.
   */
  @NonNull
  public final LoaderLayout loaderLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as a plain View, so any widget class with that id satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  private ImageDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView photoImage,
      @NonNull LoaderLayout loaderLayout, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView recyclerView, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.photoImage = photoImage;
    this.loaderLayout = loaderLayout;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params; the attach itself happens below.
    View root = inflater.inflate(2131558834, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is assigned before its search, so at a break it identifies the view that was not
    // found.
    missingId: {
      id = 2131362413;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = 2131362897;
      LoaderLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = 2131363031;
      // The NestedScrollView and the RecyclerView are separate lookups under the root, and bind
      // does not check whether one sits inside the other.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363166;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363711;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131364148;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364228;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups, so a wrong root class is reported only when
      // no child is missing.
      return new ImageDetailBinding((ConstraintLayout) rootView, photoImage, loaderLayout,
          scrollView, recyclerView, subtitleText, titleText, dividerView);
    }
    // Only reached through a break; the message names the first missing view and stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
