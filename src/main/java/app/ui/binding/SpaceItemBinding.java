/*
 * Binds a layout holding a ShapeableImageView, a RecyclerView, two Space views and a TextView.
 * inflate builds the tree from one layout resource, and bind resolves those five children by id
 * into final fields, then calls the private constructor. Any absent child stops bind with a
 * NullPointerException naming the resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class SpaceItemBinding {
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final Space spacerTop;

  @NonNull
  public final Space spacerBottom;

  @NonNull
  public final TextView captionText;

  @NonNull
  private final ConstraintLayout rootView;

  private SpaceItemBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView avatar,
      @NonNull RecyclerView itemList, @NonNull Space spacerTop, @NonNull Space spacerBottom,
      @NonNull TextView captionText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.itemList = itemList;
    this.spacerTop = spacerTop;
    this.spacerBottom = spacerBottom;
    this.captionText = captionText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root rather than parent, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(2131558987, parent, false);
    // Attaching calls addView on parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131362395;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131363208;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = 2131363438;
      // Space views are looked up like visible ones; a missing spacer fails bind just as a missing
      // list would.
      Space spacerTop = ViewBindings.findChildViewById(rootView, id);
      if (spacerTop == null) {
        break missingId;
      }

      id = 2131363443;
      Space spacerBottom = ViewBindings.findChildViewById(rootView, id);
      if (spacerBottom == null) {
        break missingId;
      }

      id = 2131364148;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The two Space arguments share a type, so their order here must match the constructor to
      // keep spacerTop and spacerBottom apart.
      return new SpaceItemBinding((ConstraintLayout) rootView, avatar, itemList, spacerTop,
          spacerBottom, captionText);
    }
    // Example: if captionText is absent, the four lookups before it succeed, id holds its id, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
